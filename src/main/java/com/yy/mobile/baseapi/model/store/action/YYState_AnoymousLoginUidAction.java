/*
 * Immutable state action holding the uid of an anonymous account login as a long.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *   匿名账号登录uid
 */
public class YYState_AnoymousLoginUidAction implements StateAction {
    private static final String TAG = "YYState_AnoymousLoginUidAction";

    public YYState_AnoymousLoginUidAction(long anoymousLoginUid) {
        mAnoymousLoginUid = anoymousLoginUid;
    }

    private final long mAnoymousLoginUid;

    public long getAnoymousLoginUid() {
        return mAnoymousLoginUid;
    }

    /**
     * The literal must stay equal to the class's full name if the class is moved or renamed.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_AnoymousLoginUidAction";
    }
}
