/*
 * Immutable state action carrying a boolean that marks whether this is the app's first launch
 * today.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *  是否今天第一次启动
 */
public class YYState_IsTodayFirstLaunchAction implements StateAction {
    private static final String TAG = "YYState_IsTodayFirstLaunchAction";

    public YYState_IsTodayFirstLaunchAction(boolean isTodayFirstLaunch) {
        mIsTodayFirstLaunch = isTodayFirstLaunch;
    }

    private final boolean mIsTodayFirstLaunch;

    public boolean isIsTodayFirstLaunch() {
        return mIsTodayFirstLaunch;
    }

    /**
     * Returns a literal equal to the class's full name, so moving or renaming the class needs this
     * string changed.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_IsTodayFirstLaunchAction";
    }
}
