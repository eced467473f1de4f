/*
 * Immutable state action carrying a boolean that marks whether the app was installed over an
 * existing install.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_CoverInstallAction implements StateAction {

    private static final String TAG = "YYState_CoverInstallAction";
    private final boolean mCoverInstall;

    public YYState_CoverInstallAction(boolean coverInstall) {
        mCoverInstall = coverInstall;
    }

    public boolean isCoverInstall() {
        return mCoverInstall;
    }

    /**
     * The literal must stay equal to the class's full name, since it is the action's type name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_CoverInstallAction";
    }
}
