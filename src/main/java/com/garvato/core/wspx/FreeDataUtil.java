/*
 * Decides whether network tips can be suppressed by reading three flags from the shared
 * NewFreeDataServiceMgr singleton and logging them before combining.
 */
package com.garvato.core.wspx;

import com.yy.mobile.util.log.MLog;

public abstract class FreeDataUtil {
    private static final String TAG = "FreeDataUtil";

    /**
     * All three flags are read and logged before combining, so the log shows each value; the
     * result is true only when the service is enabled, healthy and on a mobile network.
     */
    public static boolean shouldSuppressNetworkTips() {
        boolean isEnable = NewFreeDataServiceMgr.INSTANCE.isEnable();
        boolean isHealth = NewFreeDataServiceMgr.INSTANCE.isHealth();
        boolean isNetwork = NewFreeDataServiceMgr.INSTANCE.isMobileNetwork();
        MLog.info(TAG, "shouldSuppressNetworkTips isEnable = " + isEnable + ", isHealth = " + isHealth
                + ", isNetWork = " + isNetwork);
        return isEnable && isHealth && isNetwork;
    }
}
