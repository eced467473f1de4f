/*
 * Handles a failed unzip of a downloaded resource by logging the URL and error, then passing the
 * error text on to req.l.
 */
package com.garvato.core.resources

import com.yy.mobile.http.download.i.UnzipResponseErrorListener
import com.yy.mobile.util.Try
import com.yy.mobile.util.log.MLog

/**
 * Resource decompression failure callback.
 * 資源解壓失敗回調.
 */
internal class UnzipFailureListener(private val req: ReqInfo) : UnzipResponseErrorListener {

    override fun onUnzipErrorResponse(error: String?) {
        MLog.info("YYResourcesManagerImpl", "executeQueueDownload() unzip failed. Url: ${req.url} error:$error")

        Try({ e -> MLog.error("YYResourcesManagerImpl", e)}) {
            // A null error is passed on as the string "null". A null req.l skips the call.
            req.l?.onUnzipError(error.toString())
        }
    }
}
