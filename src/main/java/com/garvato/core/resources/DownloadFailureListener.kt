/*
 * Handles a failed resource request by logging its URL and error, then passing the error text on
 * to req.l.
 */
package com.garvato.core.resources

import com.yy.mobile.http.RequestError
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.util.Try
import com.yy.mobile.util.log.MLog

/**
 * The resource request failure callback entrance.
 * 資源請求失敗回調入口.
 */
internal class DownloadFailureListener(private val req: ReqInfo) : ResponseErrorListener {

    override fun onErrorResponse(error: RequestError?) {
        MLog.info("YYResourcesManagerImpl", "request() request failed. Request: ${req.url} error:$error")

        Try({ e -> MLog.error("YYResourcesManagerImpl", e)}) {
            // A null error still reaches req.l, as the string "null". A null req.l skips the call.
            req.l?.onDownloadError(error.toString())
        }
    }
}
