/*
 * Handles the config-ready event from RxBus: it logs, disposes the manager's waiting subscription,
 * then shows the free-data tips.
 */
package com.garvato.core.wspx

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

object FreeDataNoticeConfigConsumer : Consumer<WspxInnerEventArgs> {
    override fun accept(it: WspxInnerEventArgs) {
        MLog.error("NewFreeDataServiceMgr", "showFreeDataNotice getConfig")
        NewFreeDataServiceMgr.mDis?.dispose()
        NewFreeDataServiceMgr.showTipsAfterConfig()
    }
}
