/*
 * Immutable state action carrying a boolean that marks whether the user is an existing user.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 * <p>   是否是老用户</p>
 */
public class YYState_IsOldUserAction implements StateAction {
    private static final String TAG = "YYState_IsOldUserAction";

    public YYState_IsOldUserAction(boolean isOldUser) {
        mIsOldUser = isOldUser;
    }

    private final boolean mIsOldUser;

    public boolean isIsOldUser() {
        return mIsOldUser;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_IsOldUserAction";
    }
}
