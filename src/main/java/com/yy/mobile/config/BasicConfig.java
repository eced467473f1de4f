/*
 * Holds the process's application context in one shared instance. getRootDir needs setAppContext
 * to have run; before that, getAppContext answers null and isDebuggable false.
 */
package com.yy.mobile.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Process-wide basics: the application context, set once by the start.
 */
public class BasicConfig {

    private static final BasicConfig sInstance = new BasicConfig();

    private Context mContext;

    public static BasicConfig getInstance() {
        return sInstance;
    }

    public void setAppContext(Context context) {
        // Keeping the application context, not the one passed in, means an activity given here is
        // not held.
        mContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return mContext;
    }

    public boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit in the application's flags.
        return mContext != null && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The app's own storage folder.
     */
    public File getRootDir() {
        return mContext.getFilesDir();
    }
}
