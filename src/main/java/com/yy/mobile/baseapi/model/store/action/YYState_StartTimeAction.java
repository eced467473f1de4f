/*
 * Immutable state action holding a start time as a long.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_StartTimeAction implements StateAction {
    private static final String TAG = "YYState_StartTimeAction";

    public YYState_StartTimeAction(long startTime) {
        mStartTime = startTime;
    }

    private final long mStartTime;

    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class moves.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_StartTimeAction";
    }
}
