package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils;

/**
 * The overlay's clock: the time of the last frame and the step since the one before.
 */
public class DanmakuTimer {

    public long currMillisecond;
    private long mLastInterval;

    public long update(long curr) {
        // e.g. 5034 after 5000 returns 34; the first update returns curr itself, since the clock
        // starts at 0.
        mLastInterval = curr - currMillisecond;
        currMillisecond = curr;
        return mLastInterval;
    }
}
