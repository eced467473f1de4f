/*
 * Immutable state action carrying a boolean that marks whether the user is logged in.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_LoginedAction implements StateAction {

    private static final String TAG = "YYState_LoginedAction";

    public YYState_LoginedAction(boolean logined) {
        this.mLogined = logined;
    }

    private final boolean mLogined;

    public boolean isLogined() {
        return mLogined;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_LoginedAction";
    }
}
