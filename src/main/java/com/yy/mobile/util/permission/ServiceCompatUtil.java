package com.yy.mobile.util.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ServiceCompatUtil {

    /**
     * From Android 8 a service started from the background must go foreground, so it is started
     * as a foreground service there.
     */
    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The started service must then call startForeground within a few seconds, or the
            // system raises an error.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
