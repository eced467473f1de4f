/*
 * Immutable state action carrying a boolean that marks whether the app booted normally.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *    正常开机
 */
public class YYState_BootNormalAction implements StateAction {
    private static final String TAG = "YYState_BootNormalAction";

    public YYState_BootNormalAction(boolean bootNormal) {
        mBootNormal = bootNormal;
    }

    private final boolean mBootNormal;

    public boolean isBootNormal() {
        return mBootNormal;
    }

    /**
     * This type name string is what identifies the action, so it must match the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_BootNormalAction";
    }
}
