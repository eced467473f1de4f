/*
 * Carries one boolean flag for a leave-channel request; the constructor sets it, and only the
 * getter reads it.
 */
package com.yy.mobile.plugin.main.events;

public final class IActiveRequestLeaveChannel_EventArgs {

    private boolean mActivityFinish;

    public IActiveRequestLeaveChannel_EventArgs(boolean activityFinish) {
        mActivityFinish = activityFinish;
    }

    public boolean getActivityFinish() {
        return mActivityFinish;
    }
}
