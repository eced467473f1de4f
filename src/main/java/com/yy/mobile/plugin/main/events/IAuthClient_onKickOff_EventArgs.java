/*
 * Holds a kick-off reason as raw bytes plus an integer code, both set once by the constructor.
 */
package com.yy.mobile.plugin.main.events;

public final class IAuthClient_onKickOff_EventArgs {

    private final byte[] mStrReason;
    private final int mUReason;

    public IAuthClient_onKickOff_EventArgs(byte[] StrReason, int UReason) {
        // The array is kept as the same reference, not copied.
        mStrReason = StrReason;
        mUReason = UReason;
    }

    public byte[] getStrReason() {
        return mStrReason;
    }

    public int getUReason() {
        return mUReason;
    }
}
