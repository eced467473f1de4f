/*
 * Immutable state action holding a String id; the value is stored as passed and may be null.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;

public class YYState_SpacificFansIdAction implements StateAction {
    private static final String TAG = "YYState_SpacificFansIdAction";

    public YYState_SpacificFansIdAction(String spacificFansId) {
        mSpacificFansId = spacificFansId;
    }

    private final String mSpacificFansId;

    /**
     * A null id is still returned after a debug log line, so callers must handle null themselves.
     */
    public String getSpacificFansId() {
        if (mSpacificFansId == null) {
            Log.d(TAG, "getSpacificFansId will return null.");
        }
        return mSpacificFansId;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_SpacificFansIdAction";
    }
}
