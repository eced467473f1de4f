package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.log.MLog;

/**
 * A Handler whose messages cannot crash its thread: a failure is logged and the next message
 * runs.
 */
public class SafeDispatchHandler extends Handler {
    private static final String TAG = "SafeDispatchHandler";

    public SafeDispatchHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Errors are caught too, so the looper keeps going. The failed message is dropped, not
        // retried.
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            MLog.error(TAG, "dispatchMessage failed", t);
        }
    }
}
