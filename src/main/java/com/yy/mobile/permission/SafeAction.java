package com.yy.mobile.permission;

import com.yanzhenjie.permission.Action;
import com.yy.mobile.util.log.MLog;

/**
 * An Action whose failure is logged, with its owner, instead of reaching the permission library.
 */
public abstract class SafeAction<T> implements Action<T> {
    private static final String TAG = "SafeAction";

    private final Object mOwner;

    public SafeAction(Object owner) {
        mOwner = owner;
    }

    @Override
    public void onAction(T data) {
        // Catches Throwable, Errors too, so nothing thrown here reaches the permission library;
        // the owner's toString names it in the log.
        try {
            onSafeAction(data);
        } catch (Throwable t) {
            MLog.error(TAG, "onSafeAction of " + mOwner + " failed", t);
        }
    }

    public abstract void onSafeAction(T data);
}
