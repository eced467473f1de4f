/*
 * Carries the flag for YYState_UseSmallTestServerReduce to write into YYState; AbstractStore
 * routes it to that reducer by this action's exact class.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_UseSmallTestServerAction implements StateAction {
    private static final String TAG = "YYState_UseSmallTestServerAction";

    public YYState_UseSmallTestServerAction(boolean useSmallTestServer) {
        mUseSmallTestServer = useSmallTestServer;
    }

    private final boolean mUseSmallTestServer;

    public boolean isUseSmallTestServer() {
        return mUseSmallTestServer;
    }

    @Override
    public String getActionTypeName() {
        // This text equals the class's full name, the same as the default Action implementation
        // returns.
        return "com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction";
    }
}
