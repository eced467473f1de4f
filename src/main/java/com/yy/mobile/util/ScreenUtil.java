/*
 * A single instance caches the display metrics. The first getter that runs before init loads them
 * from the app context, and a later init replaces them. dip2px rounds to the nearest pixel, while
 * the percentage getters drop the fraction.
 */
package com.yy.mobile.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.yy.mobile.config.BasicConfig;

/**
 * Screen size and density, from the app's display unless init is given an activity.
 */
public class ScreenUtil {

    private static final ScreenUtil sInstance = new ScreenUtil();

    private DisplayMetrics mMetrics;

    public static ScreenUtil getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Loads the metrics lazily, so the getters work even if init was never called.
     */
    private DisplayMetrics metrics() {
        if (mMetrics == null) {
            init(BasicConfig.getInstance().getAppContext());
        }
        return mMetrics;
    }

    public int dip2px(int dp) {
        return dip2px((float) dp);
    }

    public int dip2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public int getWidthPixels() {
        return metrics().widthPixels;
    }

    public int getHeightPixels() {
        return metrics().heightPixels;
    }

    public int percentWidth(float percent) {
        // percent is a fraction, not 0 to 100: 0.5 of a 1080 px width gives 540.
        return (int) (getWidthPixels() * percent);
    }

    public int percentHeight(float percent) {
        return (int) (getHeightPixels() * percent);
    }
}
