/*
 * Holds one service together with a notification id and an icon. setServiceForeground puts that
 * service in the foreground, then starts the given assist service with the same id and icon.
 * stopForeground takes the service out of the foreground again and removes its notification.
 */
package com.yy.mobile.serviceforeground;

import android.app.Service;
import android.content.Intent;

import com.yy.mobile.util.log.MLog;

/**
 * Puts a service in the foreground with a notification, helped by an assist service.
 */
public class ServiceForegroundHelper {
    private static final String TAG = "ServiceForegroundHelper";

    private final Service mService;
    private final int mNotificationId;
    private final int mIcon;

    public ServiceForegroundHelper(Service service, int notificationId, int icon) {
        mService = service;
        mNotificationId = notificationId;
        mIcon = icon;
    }

    public void setServiceForeground(Class<? extends ForegroundAssistService> assistService) {
        MLog.info(TAG, "setServiceForeground " + mService + " with " + assistService.getSimpleName());
        // The service enters the foreground first, and the assist service started next reuses the
        // same id.
        mService.startForeground(mNotificationId, ForegroundAssistService.buildNotification(mService, mIcon));
        mService.startService(new Intent(mService, assistService)
                .putExtra(ForegroundAssistService.EXTRA_ID, mNotificationId)
                .putExtra(ForegroundAssistService.EXTRA_ICON, mIcon));
    }

    public void stopForeground() {
        mService.stopForeground(true);
    }
}
