/*
 * Carries a test host version string, possibly null, for YYState_TestHostVersionReduce, which
 * AbstractStore finds by this action's exact class.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_TestHostVersionAction implements StateAction {
    private static final String TAG = "YYState_TestHostVersionAction";

    public YYState_TestHostVersionAction(String testHostVersion) {
        mTestHostVersion = testHostVersion;
    }

    private final String mTestHostVersion;

    public String getTestHostVersion() {
        return mTestHostVersion;
    }

    @Override
    public String getActionTypeName() {
        // This text equals the class's full name, the same as the default Action implementation
        // returns.
        return "com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction";
    }
}
