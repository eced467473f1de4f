/*
 * Carries a result code and a string-to-string map of extra info from a live push response; both
 * are final.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

public final class IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs {

    private final int mResult;
    private final Map<String, String> mExtendInfo;

    public IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs(
            int Result,
            Map<String, String> ExtendInfo) {
        mResult = Result;
        // The map is kept by reference, and it is null if the caller passed null.
        mExtendInfo = ExtendInfo;
    }

    public int getResult() {
        return mResult;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
