/*
 * Carries one start type number for YYState_StartTypeReduce, which AbstractStore finds by this
 * action's exact class.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartTypeAction implements StateAction {
    private static final String TAG = "YYState_StartTypeAction";

    public YYState_StartTypeAction(int startType) {
        mStartType = startType;
    }

    private final int mStartType;

    public int getStartType() {
        return mStartType;
    }

    @Override
    public String getActionTypeName() {
        // This text equals the class's full name, the same as the default Action implementation
        // returns.
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction";
    }
}
