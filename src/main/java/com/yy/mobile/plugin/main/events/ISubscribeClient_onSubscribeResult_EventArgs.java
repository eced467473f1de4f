/*
 * Reports the outcome of a subscribe request: the anchor uid, a success flag and an error message.
 * All three are final and fixed at construction.
 */
package com.yy.mobile.plugin.main.events;

public final class ISubscribeClient_onSubscribeResult_EventArgs {

    private final long mAnchorUid;
    private final boolean mSuccess;
    private final String mErrorMsg;

    public ISubscribeClient_onSubscribeResult_EventArgs(
            long AnchorUid,
            boolean success,
            String ErrorMsg) {
        mAnchorUid = AnchorUid;
        mSuccess = success;
        // Nothing ties ErrorMsg to success; the constructor stores whatever string it is given,
        // including null.
        mErrorMsg = ErrorMsg;
    }

    public long getAnchorUid() {
        return mAnchorUid;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
