/*
 * Holds two process-wide mutable flags, both false until a caller sets them.
 */
package com.garvato.core.caton

open class CatonMonitorStore {
    companion object {
        var isOpenCatonMonitor = false
        var isOpenVsync = false
    }

}
