/*
 * Immutable state action carrying a boolean that records whether privacy consent was given.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_PrivacyAllowAction implements StateAction {
    private static final String TAG = "YYState_PrivacyAllowAction";

    public YYState_PrivacyAllowAction(boolean privacyAllow) {
        mPrivacyAllow = privacyAllow;
    }

    private final boolean mPrivacyAllow;

    public boolean isPrivacyAllow() {
        return mPrivacyAllow;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_PrivacyAllowAction";
    }
}
