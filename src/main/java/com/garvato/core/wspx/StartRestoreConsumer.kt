/*
 * Calls handleRestore on each interval tick and ignores the tick value.
 */
package com.garvato.core.wspx

import io.reactivex.functions.Consumer

object StartRestoreConsumer : Consumer<Long> {
    override fun accept(it: Long) {
        NewFreeDataServiceMgr.handleRestore()
    }
}
