/*
 * Immutable state action carrying one flag that records whether the privacy policy and permission
 * dialogs have been passed.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *    隐私政策和权限弹窗之后
 */
public class YYState_AfterPrivacyAndPermissionAction implements StateAction {
    private static final String TAG = "YYState_AfterPrivacyAndPermissionAction";

    public YYState_AfterPrivacyAndPermissionAction(boolean afterPrivacyAndPermission) {
        mAfterPrivacyAndPermission = afterPrivacyAndPermission;
    }

    private final boolean mAfterPrivacyAndPermission;

    public boolean isAfterPrivacyAndPermission() {
        return mAfterPrivacyAndPermission;
    }

    /**
     * Returns a literal equal to the class's full name, so moving or renaming the class needs this
     * string changed to match.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_AfterPrivacyAndPermissionAction";
    }
}
