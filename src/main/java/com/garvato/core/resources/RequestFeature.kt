/*
 * Cancels a queued resource request. It removes the request from
 * YYResourcesManagerImpl.mRequestQueue, then cancels the download in RequestManager by the
 * request's URL.
 */
package com.garvato.core.resources

import com.yy.mobile.http.RequestManager
import com.yy.mobile.util.log.MLog

/**
 * Feature implement cancel request
 * Feature的cancel實現，在取消時會從下載隊列移除並在RequestManager中取消下載
 */
class RequestFeature internal constructor(private val req: ReqInfo) : Feature(req) {

    override fun cancel() { // cancel request
        MLog.info("YYResourcesManagerImpl", "request() Feature->cancel. Request: ${req.url}")

        YYResourcesManagerImpl.mRequestQueue.remove(req)
        RequestManager.instance().cancelV2(req.url)
    }
}
