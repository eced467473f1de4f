/*
 * Drains the download queue under a token limit. Each run takes one token from the shared pool and
 * one ReqInfo from the request queue, submits that download, and then schedules another run so
 * that other free tokens can start more requests in parallel. When a download succeeds or fails,
 * its callback notifies the request's listener, gives the token back and schedules another run, so
 * a waiting request is picked up once a slot frees. A run that finds no token, or no request,
 * simply ends.
 */
package com.garvato.core.resources

import com.yy.mobile.http.RequestError
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.http.download.DownLoadParams
import com.yy.mobile.http.download.i.UnzipResponseErrorListener
import com.yy.mobile.http.download.i.UnzipResponseListener
import com.yy.mobile.util.Try
import com.yy.mobile.util.log.MLog
import com.garvato.core.resources.YYResourcesManagerImpl.executeQueueDownload
import com.garvato.core.resources.YYResourcesManagerImpl.mRequestQueue
import com.garvato.core.resources.YYResourcesManagerImpl.mRequestTokenPoll
import java.io.File

/**
 * Uses the same tag as the manager, so queue logs appear beside its own.
 */
private const val TAG = "YYResourcesManagerImpl"

internal object ExecuteQueueDownloadTask : Runnable {

    override fun run() {
        MLog.info(TAG, "executeQueueDownload() token count: ${mRequestTokenPoll.size}")
        // All tokens are held by running downloads, so the request stays queued until a finished
        // download returns a token and schedules a new run.
        val token = mRequestTokenPoll.poll() ?: run {
            MLog.info(TAG, "executeQueueDownload() can not get token and return")
            return
        }
        // The token must go back to the pool here, or the pool would permanently shrink by one
        // slot.
        val reqInfo: ReqInfo = mRequestQueue.poll() ?: run {
            GiveBackToken(token)
            MLog.info(TAG, "executeQueueDownload() can not get reqInfo and return")
            return
        }
        MLog.info(TAG, "executeQueueDownload() token: $token. Ready to request: ${reqInfo.url}")
        RequestManager.instance()
                .submitDownloadRequestV2(
                        reqInfo.url,
                        DownLoadParams.PATH.DEFAULT,
                        reqInfo.isNeedUnzip, true, true, false,
                        object : ResponseListener<String> {
                            override fun onResponse(fileUrl: String) {
                                MLog.info(TAG, "executeQueueDownload() request succeeded by token: $token. Request: ${reqInfo.url}")
                                // With a null listener the download still returns its token and
                                // schedules the next run below.
                                Try({ MLog.error(TAG, it) }) { reqInfo.l?.onDownloadSuccess(File(fileUrl)) }
                                // The token is returned before the next run is scheduled, so that
                                // run can find it.
                                GiveBackToken(token)
                                executeQueueDownload()
                            }
                        },
                        object : ResponseErrorListener {
                            override fun onErrorResponse(error: RequestError) {
                                MLog.info(TAG, "executeQueueDownload() request failed by token: $token. Request: ${reqInfo.url} error:$error")
                                Try({ MLog.error(TAG, it) }) { reqInfo.l?.onDownloadError(error.toString()) }
                                GiveBackToken(token)
                                executeQueueDownload()
                            }
                        },
                        DownloadProgressListener,
                        object : UnzipResponseListener {
                            // Unzip callbacks only notify the listener; the token is released by
                            // the download callbacks.
                            override fun onUnzipResponse(unzipFileUrl: String) {
                                MLog.info(TAG, "executeQueueDownload() unzip succeeded. Url: ${reqInfo.url} unzip to: $unzipFileUrl")
                                Try({ MLog.error(TAG, it) }) { reqInfo.l?.onUnzipSuccess(File(unzipFileUrl)) }
                            }
                        },
                        object : UnzipResponseErrorListener {
                            override fun onUnzipErrorResponse(error: String) {
                                MLog.info(TAG, "executeQueueDownload() unzip failed. Url: ${reqInfo.url} error:$error")
                                Try({ MLog.error(TAG, it) }) { reqInfo.l?.onUnzipError(error.toString()) }
                            }
                        }
                )
        // Each run starts at most one download, so this extra run lets another free token serve
        // the next queued request.
        executeQueueDownload()
    }
}
