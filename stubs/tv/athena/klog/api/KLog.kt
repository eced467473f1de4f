// Stand-in for the athena KLog logging SDK (not served by any registry): writes to the platform log.
package tv.athena.klog.api

import android.util.Log

object KLog {

    @JvmStatic
    fun e(tag: String, msg: () -> Any?, throwable: Throwable?) {
        Log.e(tag, msg().toString(), throwable)
    }
}
