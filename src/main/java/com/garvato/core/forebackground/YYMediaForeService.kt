/*
 * A bound Android Service that moves into and out of the foreground when asked. Clients bind, get
 * a binder holding this instance, and call startServiceForeground with an id and notification. The
 * isForeground flag records whether startForeground is in effect, so stopServiceForeground and
 * onDestroy call stopForeground only after a start that took effect.
 */
package com.garvato.core.forebackground

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.yy.mobile.util.log.MLog

import java.util.concurrent.atomic.AtomicBoolean

class YYMediaForeService : Service() {

    companion object {
        const val TAG = "YYMediaForeService"
    }

    private val serviceBinder = YYMediaForeServiceBinder(this)

    private val isForeground = AtomicBoolean(false);

    override fun onBind(intent: Intent?): IBinder? {
        MLog.info(TAG, "onBind return StandardServiceBinder")
        return serviceBinder
    }

    override fun onCreate() {
        super.onCreate()
        MLog.info(TAG, "onCreate")
    }

    fun startServiceForeground(id: Int, notification: Notification?) {
        // Earlier foreground state is cleared first, so a call with id 0 or a null notification
        // leaves the service in the background.
        stopServiceForeground()
        if (id == 0 || notification == null) return

        MLog.info(TAG, "startServiceForeground")
        startForeground(id, notification)

        isForeground.set(true)
    }

    fun stopServiceForeground() {
        if (!isForeground.get()) return

        MLog.info(TAG, "stopServiceForeground")
        stopForeground(true)
        isForeground.set(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MLog.info(TAG, "onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        MLog.info(TAG, "onDestroy")
        stopServiceForeground()
    }
}
