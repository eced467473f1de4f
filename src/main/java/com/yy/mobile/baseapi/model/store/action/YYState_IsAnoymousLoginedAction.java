/*
 * Immutable state action carrying a boolean that records whether an anonymous account has logged
 * in before.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 * <p>   判断是否匿名账号登录过</p>
 */
public class YYState_IsAnoymousLoginedAction implements StateAction {
    private static final String TAG = "YYState_IsAnoymousLoginedAction";

    public YYState_IsAnoymousLoginedAction(boolean isAnoymousLogined) {
        mIsAnoymousLogined = isAnoymousLogined;
    }

    private final boolean mIsAnoymousLogined;

    public boolean isIsAnoymousLogined() {
        return mIsAnoymousLogined;
    }

    /**
     * Returns a literal equal to the class's full name, so moving or renaming the class needs this
     * string changed too.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_IsAnoymousLoginedAction";
    }
}
