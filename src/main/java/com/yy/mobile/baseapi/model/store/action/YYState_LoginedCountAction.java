/*
 * Immutable state action holding an int count of logins.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_LoginedCountAction implements StateAction {

    private static final String TAG = "YYState_LoginedCountAction";

    public YYState_LoginedCountAction(int loginedCount) {
        this.mLoginedCount = loginedCount;
    }

    private final int mLoginedCount;

    public int getLoginedCount() {
        return mLoginedCount;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class is
     * moved or renamed.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_LoginedCountAction";
    }
}
