/*
 * Immutable state action holding an int code for the type of source the app was launched from.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 * @Description 启动来源的类型
 */
public class YYState_LaunchFromTypeAction implements StateAction {
    private static final String TAG = "YYState_LaunchFromTypeAction";

    public YYState_LaunchFromTypeAction(int launchFromType) {
        mLaunchFromType = launchFromType;
    }

    private final int mLaunchFromType;

    public int getLaunchFromType() {
        return mLaunchFromType;
    }

    /**
     * The literal must stay equal to the class's full name, since it is the action's type name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_LaunchFromTypeAction";
    }
}
