/*
 * Immutable state action carrying a boolean that marks whether a phone number is bound.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_IsBindPhoneAction implements StateAction {
    private static final String TAG = "YYState_IsBindPhoneAction";

    public YYState_IsBindPhoneAction(boolean isBindPhone) {
        mIsBindPhone = isBindPhone;
    }

    private final boolean mIsBindPhone;

    public boolean isIsBindPhone() {
        return mIsBindPhone;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_IsBindPhoneAction";
    }
}
