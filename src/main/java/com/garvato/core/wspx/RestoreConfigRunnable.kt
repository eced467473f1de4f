/*
 * isEnable is checked only once, when the restored config is emitted; any error ends the chain and
 * is only logged.
 */
package com.garvato.core.wspx

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 还原配置后，若已启用则每 60 秒在主线程执行一次还原处理
 */
object RestoreConfigRunnable : Runnable {
    override fun run() {
        NewFreeDataServiceMgr.mConfig.restore()
                .filter(StartRestoreFilter).flatMap(StartRestoreFlatMap)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(StartRestoreConsumer, StartRestoreErrorConsumer)
    }
}
