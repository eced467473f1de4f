package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

/**
 * Common key-value settings of the app, kept in one preferences file.
 */
public class CommonPref {

    private static volatile CommonPref sInstance;

    private final SharedPreferences mPref;

    private CommonPref(SharedPreferences pref) {
        mPref = pref;
    }

    public static CommonPref instance() {
        if (sInstance == null) {
            synchronized (CommonPref.class) {
                if (sInstance == null) {
                    sInstance = new CommonPref(BasicConfig.getInstance().getAppContext()
                            .getSharedPreferences("CommonPref", Context.MODE_PRIVATE));
                }
            }
        }
        return sInstance;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
