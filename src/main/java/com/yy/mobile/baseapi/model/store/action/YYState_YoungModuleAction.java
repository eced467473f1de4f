/*
 * Immutable state action carrying the young-module flag that YoungModuleMiddleware emits after
 * saving it.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_YoungModuleAction implements StateAction {
    private static final String TAG = "YYState_YoungModuleAction";

    public YYState_YoungModuleAction(boolean youngModule) {
        mYoungModule = youngModule;
    }

    private final boolean mYoungModule;

    public boolean isYoungModule() {
        return mYoungModule;
    }

    /**
     * The type name literal must stay equal to the class's full name.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_YoungModuleAction";
    }
}
