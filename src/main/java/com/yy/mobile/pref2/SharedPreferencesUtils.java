/*
 * Opens the app's default private preferences file through the application context held by
 * BasicConfig.
 */
package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

public class SharedPreferencesUtils {

    public static SharedPreferences getDefaultPrf() {
        Context context = BasicConfig.getInstance().getAppContext();
        // Needs BasicConfig's app context to be set first, as BaseApiApplication.onCreate does.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
