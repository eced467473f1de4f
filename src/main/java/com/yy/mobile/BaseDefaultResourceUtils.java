/*
 * Maps a small integer tag to the layout resource of a placeholder fragment (network error, no
 * data, no data with button, no mobile live, reload), and exposes two drawable ids for the error
 * and empty icons. Callers pass one of the five TAG constants to
 * getDefaultResourceFragmentLayoutId, which logs the tag and hands off to a private getter for
 * each layout.
 */
package com.yy.mobile;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.util.log.MLog;

public final class BaseDefaultResourceUtils {

    /**
     * The switch accepts only the tag values 0x01 to 0x05, so a new tag needs a distinct value and
     * its own case.
     */
    public static final int TAG_NETWORKEROR_FRAGMENT = 0x01;

    public static final int TAG_NODATA_FRAGMENT = 0x02;

    public static final int TAG_NODATAWITHBUTTON_FRAGMENT = 0x03;

    public static final int TAG_NOMOBILELIVE_FRAGMENT = 0x04;

    public static final int TAG_RELOAD_FRAGMENT = 0x05;

    public static int getDefaultResourceFragmentLayoutId(int fragmentTag) {
        MLog.info("BaseDefaultResourceUtils", "getDefaultResourceFragmentLayoutId, fragmentTag: " + fragmentTag);
        // Example: tag 0x02 returns R.layout.fragment_no_data_newstyle, while a value such as 0 or
        // 6 falls through to the exception below.
        switch (fragmentTag) {
            case TAG_NETWORKEROR_FRAGMENT:
                return getNetWorkErrorLayoutId();

            case TAG_NODATA_FRAGMENT:
                return getNodataLayoutId();

            case TAG_NODATAWITHBUTTON_FRAGMENT:
                return getNodataWithButtonLayoutId();

            case TAG_NOMOBILELIVE_FRAGMENT:
                return getNoMobileLiveLayoutId();

            case TAG_RELOAD_FRAGMENT:
                return getReloadLayoutId();

        }

        throw new IllegalArgumentException(
                "You Must pass a right fragment tag");
    }

    public static int getErrorIconResourceId() {
        return R.drawable.icon_error_newstyle;
    }

    public static int getNeirongkongIconResourceId() {
        return R.drawable.icon_neirongkong_newstyle;
    }

    private static int getReloadLayoutId() {
        return R.layout.fragment_reload_newstyle;
    }

    private static int getNoMobileLiveLayoutId() {
        return R.layout.fragment_nomobile_data_newstyle;
    }

    private static int getNodataWithButtonLayoutId() {
        return R.layout.fragment_no_data_with_btn_newstyle;
    }

    private static int getNodataLayoutId() {
        return R.layout.fragment_no_data_newstyle;
    }

    private static int getNetWorkErrorLayoutId() {
        return R.layout.fragment_network_error_newstyle;
    }

}
