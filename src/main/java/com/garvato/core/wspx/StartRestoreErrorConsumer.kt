/*
 * Logs a restore-chain error at info level; by then the interval has already stopped.
 */
package com.garvato.core.wspx

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

object StartRestoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        MLog.info("NewFreeDataServiceMgr", "start error msg $it")
    }
}
