/*
 * Immutable state action wrapping a StartUpState that describes the app's current startup state;
 * the reference is stored as passed and may be null.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.baseapi.model.store.StartUpState;
import com.yy.mobile.model.StateAction;

/**
 * <p> 判断app当前的启动状态 </p>
 */
public class YYState_StartUpStateAction implements StateAction {
    private static final String TAG = "YYState_StartUpStateAction";

    public YYState_StartUpStateAction(StartUpState startUpState) {
        mStartUpState = startUpState;
    }

    private final StartUpState mStartUpState;

    /**
     * Returns the stored reference even when it is null; a null only adds a debug log line, so
     * callers must still check.
     */
    public StartUpState getStartUpState() {
        if (mStartUpState == null) {
            Log.d(TAG, "getStartUpState will return null.");
        }
        return mStartUpState;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartUpStateAction";
    }
}
