/*
 * Holds the fields of a push pop status query reply: the result, PopStatus, LeftTime, an
 * extra-info map, Invitestate and the last title. All of them are final and set in one constructor
 * call, so an instance never changes after it is created.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public final class IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs {

    private final int mResult;
    private final int mPopStatus;
    private final int mLeftTime;
    private final Map<String, String> mExtendInfo;
    private final int mInvitestate;
    private final String mLastTitle;

    public IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs(
            int Result,
            int PopStatus,
            int LeftTime,
            Map<String, String> ExtendInfo,
            int invitestate,
            String lastTitle) {
        // Four of the six parameters are ints, so a swapped argument order still compiles; callers
        // must keep the declared order.
        mResult = Result;
        mPopStatus = PopStatus;
        mLeftTime = LeftTime;
        // The map is stored by reference, so the caller's later edits remain visible.
        mExtendInfo = ExtendInfo;
        mInvitestate = invitestate;
        mLastTitle = lastTitle;
    }

    public int getResult() {
        return mResult;
    }

    public int getPopStatus() {
        return mPopStatus;
    }

    public int getLeftTime() {
        return mLeftTime;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }

    public int getInvitestate() {
        return mInvitestate;
    }

    public String getLastTitle() {
        return mLastTitle;
    }
}
