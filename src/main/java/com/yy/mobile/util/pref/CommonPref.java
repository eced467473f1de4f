/*
 * Thin wrapper over one private SharedPreferences file named CommonPref, reached through a single
 * static instance. Every call looks the file up again through the app context held by BasicConfig,
 * so that context must be set before first use.
 */
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

/**
 * Common key-value settings of the app, kept in one preferences file.
 */
public class CommonPref {

    private static final CommonPref sInstance = new CommonPref();

    public static CommonPref instance() {
        return sInstance;
    }

    private SharedPreferences pref() {
        return BasicConfig.getInstance().getAppContext().getSharedPreferences("CommonPref", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return pref().getString(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background.
     */
    public void putString(String key, String value) {
        pref().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return pref().getBoolean(key, defValue);
    }

    public void remove(String key) {
        pref().edit().remove(key).apply();
    }
}
