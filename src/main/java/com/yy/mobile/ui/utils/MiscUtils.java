/*
 * Keeps the user's privacy consent as a flag in the default shared preferences, and opens this
 * app's details page in the system settings. Consent reads false until marked, and nothing in this
 * class sets it back to false.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.yy.mobile.pref2.SharedPreferencesUtils;

public class MiscUtils {

    private static final String KEY_ALLOW_PRIVACY = "allow_privacy";

    public static boolean isAllowPrivacy() {
        // Reads false until markAllowPrivacy has run at least once.
        return SharedPreferencesUtils.getDefaultPrf().getBoolean(KEY_ALLOW_PRIVACY, false);
    }

    public static void markAllowPrivacy() {
        // apply writes to disk in the background, but the in-memory preferences already read true
        // when it returns.
        SharedPreferencesUtils.getDefaultPrf().edit().putBoolean(KEY_ALLOW_PRIVACY, true).apply();
    }

    /**
     * Opens the app's page in the system settings; a requestCode below 0 expects no result.
     */
    public static void jumpToSysSettings(Activity activity, int requestCode) {
        // The "package" URI with this app's own package name makes the settings screen show this
        // app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
