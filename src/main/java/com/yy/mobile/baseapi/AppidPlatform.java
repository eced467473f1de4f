/*
 * Holds process-wide app id overrides in static fields and falls back to the AppIdConstant
 * defaults.
 */
package com.yy.mobile.baseapi;

import android.text.TextUtils;

public class AppidPlatform {
    private static String mAppIdPlatform;
    private static String mAppId;

    public static String getAppIdWithPlatform() {
        // A null or empty override yields the default, so passing null to a setter restores it.
        return !TextUtils.isEmpty(mAppIdPlatform)?mAppIdPlatform:AppIdConstant.YY_APP_ID_Platform;
    }

    public static String getAppId() {
        return !TextUtils.isEmpty(mAppId)?mAppId:AppIdConstant.YY_APP_ID;
    }

    public static void setAppIdWithPlatform(String appIdWithPlatform) {
        mAppIdPlatform = appIdWithPlatform;
    }

    public static void setAppId(String appId) {
        mAppId = appId;
    }
}
