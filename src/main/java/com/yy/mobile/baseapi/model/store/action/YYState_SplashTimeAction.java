/*
 * Immutable state action holding, as a long, the time the splash page was shown.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 * <p> 展示spash页面的时间 </p>
 */
public class YYState_SplashTimeAction implements StateAction {
    private static final String TAG = "YYState_SplashTimeAction";

    public YYState_SplashTimeAction(long splashTime) {
        mSplashTime = splashTime;
    }

    private final long mSplashTime;

    public long getSplashTime() {
        return mSplashTime;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class moves.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_SplashTimeAction";
    }
}
