/*
 * Pairs the CoreError from a failed login with a ThirdType value. Both are final, fixed at
 * construction and returned as given by the getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.bizmodel.login.ThirdType;
import com.garvato.core.CoreError;

public final class IAuthClient_onLoginFail_EventArgs {

    private final CoreError mErr;
    private final ThirdType mThirdType;

    public IAuthClient_onLoginFail_EventArgs(CoreError ce, ThirdType thirdType) {
        mErr = ce;
        mThirdType = thirdType;
    }

    public CoreError getErr() {
        return mErr;
    }

    public ThirdType getThirdType() {
        return mThirdType;
    }
}
