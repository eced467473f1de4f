/*
 * Holds a static app name override; getAppName returns "yy" while it is null or empty.
 */
package com.yy.mobile.baseapi;

import android.text.TextUtils;

public class HostName {
    private static String mAppName;

    public static String getAppName() {
        return !TextUtils.isEmpty(mAppName)?mAppName:"yy";
    }

    public static void setAppName(String appName) {
        mAppName = appName;
    }
}
