/*
 * Handles a successful unzip by logging the source URL and the output path, then handing that path
 * to req.l as a File.
 */
package com.garvato.core.resources

import com.yy.mobile.http.download.i.UnzipResponseListener
import com.yy.mobile.util.Try
import com.yy.mobile.util.log.MLog
import java.io.File

/**
 * Resource decompression success callback.
 * 資源解壓成功回調.
 */
internal class UnzipSuccessListener(private val req: ReqInfo) : UnzipResponseListener {

    override fun onUnzipResponse(fileUrl: String?) {
        MLog.info("YYResourcesManagerImpl", "executeQueueDownload() unzip succeeded. Url: ${req.url} unzip to: $fileUrl")

        Try({ e -> MLog.error("YYResourcesManagerImpl", e)}) {
            // If fileUrl is null, the File constructor throws NullPointerException here, inside
            // the Try block.
            req.l?.onUnzipSuccess(File(fileUrl))
        }
    }
}
