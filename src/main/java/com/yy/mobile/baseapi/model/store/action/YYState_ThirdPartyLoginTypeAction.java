/*
 * Immutable state action wrapping a ThirdType that names the third-party login type; the reference
 * is stored as passed and may be null.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.ThirdType;
import com.yy.mobile.model.StateAction;

public class YYState_ThirdPartyLoginTypeAction implements StateAction {
    private static final String TAG = "YYState_ThirdPartyLoginTypeAction";

    public YYState_ThirdPartyLoginTypeAction(ThirdType thirdPartyLoginType) {
        mThirdPartyLoginType = thirdPartyLoginType;
    }

    private final ThirdType mThirdPartyLoginType;

    /**
     * Returns the stored value even when it is null; a null only adds a debug log line, so callers
     * must still check before using it.
     */
    public ThirdType getThirdPartyLoginType() {
        if (mThirdPartyLoginType == null) {
            Log.d(TAG, "getThirdPartyLoginType will return null.");
        }
        return mThirdPartyLoginType;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_ThirdPartyLoginTypeAction";
    }
}
