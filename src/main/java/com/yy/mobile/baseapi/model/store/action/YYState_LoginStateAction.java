/*
 * Immutable state action wrapping a LoginStateType value; the reference is stored as passed and
 * may be null.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.bizmodel.login.LoginStateType;
import com.yy.mobile.model.StateAction;

public class YYState_LoginStateAction implements StateAction {
    private static final String TAG = "YYState_LoginStateAction";

    public YYState_LoginStateAction(LoginStateType loginState) {
        mLoginState = loginState;
    }

    private final LoginStateType mLoginState;

    /**
     * Returns the stored value even when it is null; a null only adds a debug log line, so callers
     * must still check.
     */
    public LoginStateType getLoginState() {
        if (mLoginState == null) {
            Log.d(TAG, "getLoginState will return null.");
        }
        return mLoginState;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_LoginStateAction";
    }
}
