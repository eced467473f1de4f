/*
 * Immutable state action wrapping a PreloadData object; the reference is stored as passed and may
 * be null.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;
import com.garvato.core.preload.PreloadData;

public class YYState_HpPreLoadDataAction implements StateAction {
    private static final String TAG = "YYState_HpPreLoadDataAction";

    public YYState_HpPreLoadDataAction(PreloadData hpPreLoadData) {
        mHpPreLoadData = hpPreLoadData;
    }

    private final PreloadData mHpPreLoadData;

    /**
     * A null value is still returned after a debug log line, so callers must handle null
     * themselves.
     */
    public PreloadData getHpPreLoadData() {
        if (mHpPreLoadData == null) {
            Log.d(TAG, "getHpPreLoadData will return null.");
        }
        return mHpPreLoadData;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_HpPreLoadDataAction";
    }
}
