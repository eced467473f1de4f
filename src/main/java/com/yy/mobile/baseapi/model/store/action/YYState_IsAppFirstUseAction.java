/*
 * Immutable state action carrying a boolean that marks whether this is the first use of the app.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_IsAppFirstUseAction implements StateAction {
    private static final String TAG = "YYState_IsAppFirstUseAction";

    public YYState_IsAppFirstUseAction(boolean isAppFirstUse) {
        mIsAppFirstUse = isAppFirstUse;
    }

    private final boolean mIsAppFirstUse;

    public boolean isIsAppFirstUse() {
        return mIsAppFirstUse;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_IsAppFirstUseAction";
    }
}
