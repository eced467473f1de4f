/*
 * Handles a failure on the config-event subscription by logging it and disposing the manager's
 * waiting subscription.
 */
package com.garvato.core.wspx

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

object FreeDataNoticeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.error("NewFreeDataServiceMgr", "showFreeDataNotice register event error $it")
        NewFreeDataServiceMgr.mDis?.dispose()
    }
}
