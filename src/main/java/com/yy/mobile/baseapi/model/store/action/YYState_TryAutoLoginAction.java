/*
 * Immutable state action carrying a boolean that marks whether an automatic login should be tried.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_TryAutoLoginAction implements StateAction {
    private static final String TAG = "YYState_TryAutoLoginAction";

    public YYState_TryAutoLoginAction(boolean tryAutoLogin) {
        mTryAutoLogin = tryAutoLogin;
    }

    private final boolean mTryAutoLogin;

    public boolean isTryAutoLogin() {
        return mTryAutoLogin;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class is
     * moved.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_TryAutoLoginAction";
    }
}
