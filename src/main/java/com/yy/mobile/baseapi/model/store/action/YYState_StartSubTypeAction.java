/*
 * Carries one start sub-type number for YYState_StartSubTypeReduce, which AbstractStore finds by
 * this action's exact class.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartSubTypeAction implements StateAction {
    private static final String TAG = "YYState_StartSubTypeAction";

    public YYState_StartSubTypeAction(int startSubType) {
        mStartSubType = startSubType;
    }

    private final int mStartSubType;

    public int getStartSubType() {
        return mStartSubType;
    }

    @Override
    public String getActionTypeName() {
        // This text equals the class's full name, the same as the default Action implementation
        // returns.
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction";
    }
}
