/*
 * Immutable Action carrying one boolean set at construction; getActionTypeName returns the fully
 * qualified class name. PrivacyAllowMiddleware acts on it only when the flag is true.
 */
package com.yy.mobile.baseapi.model.action;

import com.yy.mobile.model.Action;

public class PrivacyAllowAction implements Action {
    private static final String TAG = "PrivacyAllowAction";

    private final boolean mPrivacyAllow;

    public PrivacyAllowAction(boolean mPrivacyAllow) {
        this.mPrivacyAllow = mPrivacyAllow;
    }


    public boolean isPrivacyAllow() {
        return mPrivacyAllow;
    }

    @Override
    public String getActionTypeName() {
        return PrivacyAllowAction.class.getName();
    }

}
