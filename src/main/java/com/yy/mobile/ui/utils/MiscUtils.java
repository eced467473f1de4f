package com.yy.mobile.ui.utils;

import com.yy.mobile.pref2.SharedPreferencesUtils;

public class MiscUtils {

    private static final String KEY_ALLOW_PRIVACY = "allow_privacy";

    public static boolean isAllowPrivacy() {
        return SharedPreferencesUtils.getDefaultPrf().getBoolean(KEY_ALLOW_PRIVACY, false);
    }

    public static void markAllowPrivacy() {
        SharedPreferencesUtils.getDefaultPrf().edit().putBoolean(KEY_ALLOW_PRIVACY, true).apply();
    }
}
