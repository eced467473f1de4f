/*
 * A started Android Service that can hold a foreground notification. It is driven by static
 * helpers, by bound clients, and by a stop action in incoming intents. The helpers send an
 * explicit intent through the application context. Bound clients call startServiceForeground
 * through the binder. The stop action removes the notification and stops the service. The
 * isForeground flag keeps stopForeground from running unless a start took effect.
 */
package com.garvato.core.forebackground.notificationbar

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.MLog

import java.util.concurrent.atomic.AtomicBoolean

class NotificationBarService : Service() {

    companion object {
        const val TAG = "NotificationBarService"
        const val NOTIFICATION_ACTION_STOP_SERVICE = "com.duowan.notificationBar.action.STOP_SERVICE"

        /**
         * Any Throwable from getting the context or starting the service is logged and swallowed,
         * so callers never see an exception; stopService below behaves the same way.
         */
        @JvmStatic
        fun startService() {
            try {
                MLog.info(TAG, "startService")
                val app = BasicConfig.getInstance().appContext
                val intent = Intent(app, NotificationBarService::class.java)
                app.startService(intent)
            } catch (e: Throwable) {
                MLog.error(TAG, e)
            }
        }

        @JvmStatic
        fun stopService() {
            try {
                MLog.info(TAG, "stopService")
                val app = BasicConfig.getInstance().appContext
                val intent = Intent(app, NotificationBarService::class.java)
                app.stopService(intent)
            } catch (e: Throwable) {
                MLog.error(TAG, e)
            }
        }
    }

    private val serviceBinder = NotificationBarServiceBinder(this)

    private val isForeground = AtomicBoolean(false);

    override fun onBind(intent: Intent?): IBinder? {
        MLog.info(TAG, "onBind return NotificationBarService")
        return serviceBinder
    }

    fun startServiceForeground(id: Int, notification: Notification?) {
        // Earlier foreground state is reset before the arguments are checked, so id 0 or a null
        // notification leaves the service in the background.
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

    override fun onCreate() {
        super.onCreate()
        MLog.info(TAG, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MLog.info(TAG, "onStartCommand intent:$intent")
        intent?.let {
            it.action?.let { action ->
                when (action) {
                    // The notification is removed first, then the companion stopService stops this
                    // service through the application context.
                    NOTIFICATION_ACTION_STOP_SERVICE -> {
                        stopServiceForeground()
                        stopService()
                    }
                }
            }
        }

        // A null intent, a missing action or any other action is only logged, and the service
        // keeps running.
        return START_STICKY_COMPATIBILITY;
    }

    override fun onDestroy() {
        super.onDestroy()
        stopServiceForeground()
        MLog.info(TAG, "onDestroy")
    }

}
