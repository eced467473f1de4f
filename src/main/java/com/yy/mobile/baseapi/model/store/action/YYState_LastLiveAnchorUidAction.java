/*
 * Immutable state action holding, as a long, the uid of the anchor from the last live broadcast.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *  上一次直播的主播uid
 * */
public class YYState_LastLiveAnchorUidAction implements StateAction {
    private static final String TAG = "YYState_LastLiveAnchorUidAction";

    public YYState_LastLiveAnchorUidAction(long lastLiveAnchorUid) {
        mLastLiveAnchorUid = lastLiveAnchorUid;
    }

    private final long mLastLiveAnchorUid;

    public long getLastLiveAnchorUid() {
        return mLastLiveAnchorUid;
    }

    /**
     * Returns a literal equal to the class's full name, so it must be updated if the class moves.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_LastLiveAnchorUidAction";
    }
}
