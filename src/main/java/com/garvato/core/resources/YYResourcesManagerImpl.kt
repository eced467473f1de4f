/*
 * Downloads resources either directly or through a shared queue. A queued request runs only after
 * ExecuteQueueDownloadTask takes one of the pool's tokens. Configs are stored, and each config's
 * items are sorted by descending priority. preLoad queues the items of every config that matches a
 * load mode.
 */
package com.garvato.core.resources

import android.annotation.SuppressLint
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.download.DownLoadParams
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

object YYResourcesManagerImpl : IYYResourcesManagerCore {

    private const val TAG = "YYResourcesManagerImpl"
    private val mResourcesConfig = mutableListOf<Config>()
    /**
     * LinkedBlockingQueue is thread-safe, and both queues are polled and refilled from executor
     * tasks and download callbacks.
     */
    internal val mRequestQueue: Queue<ReqInfo> = LinkedBlockingQueue()
    internal val mRequestTokenPoll: Queue<Int> = LinkedBlockingQueue()


    override val isAbTestEnable = true

    // Four tokens cap how many queued downloads run at the same time
    init {
        for (index in 0..3) mRequestTokenPoll.add(index)
    }


    internal fun executeQueueDownload() {
        YYTaskExecutor.execute(ExecuteQueueDownloadTask)
    }


    override fun request(url: String,
                         l: OnLoadResourcesListener?,
                         withOutQueue: Boolean,
                         isNeedUnzip: Boolean): Feature {
        MLog.info(TAG, "request() url:$url. withOutQueue:$withOutQueue isNeedUnzip: $isNeedUnzip")
        // The ReqInfo is shared by the RequestFeature and by every listener built for this call.
        val req = ReqInfo(url, l, isNeedUnzip)
        // Direct downloads bypass the token pool, so they do not count against the concurrency
        // cap.
        if (withOutQueue) {
            RequestManager.instance()
                    .submitDownloadRequestV2(req.url,
                            DownLoadParams.PATH.DEFAULT,
                            isNeedUnzip, true, true, false,
                            DownloadSuccessListener(req),
                            DownloadFailureListener(req),
                            IgnoringProgressListener,
                            UnzipSuccessListener(req),
                            UnzipFailureListener(req))
        } else {
            // The request waits in the queue while every token is busy.
            mRequestQueue.add(req)
            executeQueueDownload()
        }

        // The feature is returned at once on both paths, before the download finishes.
        return RequestFeature(req)
    }

    @SuppressLint("CheckResult")
    fun requestYYResourcesConfig(configs: List<Config>) {
        if (!isAbTestEnable) {
            MLog.info(TAG, "requestYYResourcesConfig() abtest is disable and return.")
            return
        }
        MLog.info(TAG, "requestYYResourcesConfig()")
        mResourcesConfig.clear()
        mResourcesConfig.addAll(configs)
        for (config in mResourcesConfig) {
            // Lists of zero or one items need no sorting. For example, priorities 1, 5, 3 become
            // 5, 3, 1.
            if (config.itemList.size > 1) {
                config.itemList = config.itemList.sortedWith(PriorityDescendingComparator())
            }
        }
        // Only configs whose loadMode is "default" are queued right away.
        preLoad("default")
    }

    override fun preLoad(loadModeName: String) {
        MLog.info(TAG, "preLoad() loadModeName: $loadModeName")
        // Every item of a matching config is queued in its sorted order, so higher-priority items
        // reach the queue first.
        mResourcesConfig.forEach { config ->
            config.takeIf { it.loadMode == loadModeName }
                    ?.itemList?.forEach { item -> request(item.url, withOutQueue = false) }
        }
    }
}
