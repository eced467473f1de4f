/*
 * Handles a successful resource request by logging its URL, then handing the resulting path to
 * req.l as a File.
 */
package com.garvato.core.resources

import com.yy.mobile.http.ResponseListener
import com.yy.mobile.util.Try
import com.yy.mobile.util.log.MLog
import java.io.File

/**
 * The resource request success callback entrance.
 * 資源請求成功回調入口.
 */
internal class DownloadSuccessListener(private val req: ReqInfo) : ResponseListener<String> {

    override fun onResponse(fileUrl: String?) {
        MLog.info("YYResourcesManagerImpl", "request() request succeeded. Request: ${req.url}")

        Try({ e -> MLog.error("YYResourcesManagerImpl", e)}) {
            // A null fileUrl makes the File constructor throw NullPointerException inside the Try
            // block.
            req.l?.onDownloadSuccess(File(fileUrl))
        }
    }
}
