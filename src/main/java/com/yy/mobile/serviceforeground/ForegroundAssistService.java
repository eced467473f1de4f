/*
 * Runs briefly when ServiceForegroundHelper starts it. It enters the foreground with a
 * notification that has the same id and icon the helper's service used, then leaves the foreground
 * with removal and stops itself. The helper and this service build the notification with the same
 * method, and the intent extras carry the id and icon between them.
 */
package com.yy.mobile.serviceforeground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.yy.mobile.util.log.MLog;

/**
 * Takes the helper's notification into its own foreground and leaves at once, taking the
 * notification with it, so the service it assists stays in the foreground without a lasting icon.
 */
public abstract class ForegroundAssistService extends Service {

    /**
     * Extra keys that the helper fills in; onStartCommand reads them back, with 0 as the default.
     */
    static final String EXTRA_ID = "notification_id";
    static final String EXTRA_ICON = "notification_icon";
    private static final String CHANNEL_ID = "foreground";

    protected abstract String getTag();

    static Notification buildNotification(Context context, int icon) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8 and later need a channel. It is created on every call at minimum
            // importance, and creating an id that already exists does not add a second channel.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(icon).build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int id = intent.getIntExtra(EXTRA_ID, 0);
            MLog.info(getTag(), "assist notification " + id);
            startForeground(id, buildNotification(this, intent.getIntExtra(EXTRA_ICON, 0)));
            // Removes the notification with this id as the service leaves the foreground.
            stopForeground(true);
        }
        // Also runs for a null intent, so a start without an intent just ends the service.
        // START_NOT_STICKY asks the system not to restart it after it is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it works only through startService.
        return null;
    }
}
