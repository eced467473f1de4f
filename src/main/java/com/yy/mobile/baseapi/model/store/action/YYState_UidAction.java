/*
 * Immutable state action holding a uid as a long, used to carry login information through the
 * store.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 * <p> YYStore 模块中利用Store操作登录信息相关 </p>
 */
public class YYState_UidAction implements StateAction {
    private static final String TAG = "YYState_UidAction";

    public YYState_UidAction(long uid) {
        mUid = uid;
    }

    private final long mUid;

    public long getUid() {
        return mUid;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_UidAction";
    }
}
