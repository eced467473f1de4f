package com.yy.mobile.permission;

import com.yanzhenjie.permission.Action;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

/**
 * An Action that runs only while its host is alive, and logs instead of throwing.
 */
public abstract class SafeAction<T> implements Action<T> {
    private static final String TAG = "SafeAction";

    private final WeakReference<Object> mHost;

    public SafeAction(Object host) {
        mHost = new WeakReference<>(host);
    }

    @Override
    public void onAction(T data) {
        if (mHost.get() == null) {
            MLog.warn(TAG, "host is gone, skip " + data);
            return;
        }
        try {
            onSafeAction(data);
        } catch (Throwable t) {
            MLog.error(TAG, "onSafeAction failed", t);
        }
    }

    public abstract void onSafeAction(T data);
}
