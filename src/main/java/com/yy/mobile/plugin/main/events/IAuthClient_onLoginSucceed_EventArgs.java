/*
 * Holds a uid and a request code string, both final and fixed when the event is built.
 */
package com.yy.mobile.plugin.main.events;

public final class IAuthClient_onLoginSucceed_EventArgs {

    private final long mUid;
    private final String mRequestCode;

    public IAuthClient_onLoginSucceed_EventArgs(long uid) {
        mUid = uid;
        // The one-argument form stores an empty string rather than null for the request code.
        mRequestCode = "";
    }
    public IAuthClient_onLoginSucceed_EventArgs(long uid,String code) {
        mUid = uid;
        mRequestCode = code;
    }

    public long getUid() {
        return mUid;
    }

    public String getRequestCode() {
        return mRequestCode;
    }
}
