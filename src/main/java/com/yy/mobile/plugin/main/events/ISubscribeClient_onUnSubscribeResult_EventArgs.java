/*
 * Reports an unsubscribe outcome as an anchor uid and a success flag, with an optional extra-info
 * map.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public final class ISubscribeClient_onUnSubscribeResult_EventArgs {

    private final long mAnchorUid;
    private final boolean mSuccess;
    /**
     * This field is not final because only the three-argument constructor sets it; after the
     * two-argument constructor, getExtendInfo returns null.
     */
    private Map<String, String> mExtendInfo;

    public ISubscribeClient_onUnSubscribeResult_EventArgs(long AnchorUid, boolean success) {
        mAnchorUid = AnchorUid;
        mSuccess = success;
    }

    public ISubscribeClient_onUnSubscribeResult_EventArgs(long AnchorUid, boolean success, Map<String, String> mExtendInfo) {
        mAnchorUid = AnchorUid;
        mSuccess = success;
        // The this. qualifier is needed because the parameter has the same name as the field.
        this.mExtendInfo = mExtendInfo;
    }

    public long getAnchorUid() {
        return mAnchorUid;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
