/*
 * Immutable state action holding the uid of the last login as a long.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *  上一次登录的uid
 * */
public class YYState_LastLoginUidAction implements StateAction {
    private static final String TAG = "YYState_LastLoginUidAction";

    public YYState_LastLoginUidAction(long lastLoginUid) {
        mLastLoginUid = lastLoginUid;
    }

    private final long mLastLoginUid;

    public long getLastLoginUid() {
        return mLastLoginUid;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class moves.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_LastLoginUidAction";
    }
}
