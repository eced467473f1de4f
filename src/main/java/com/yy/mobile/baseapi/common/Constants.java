/*
 * Groups string constants by area in nested interfaces, which callers reach by qualified name such
 * as Constants.Host.SPLASH_FIRST_USE. Nothing here holds behaviour or state, only literal values,
 * and no two fields share the same value. The values follow no single style: some match their
 * field name in upper case, while others are lower-case snake case or camel case.
 */
package com.yy.mobile.baseapi.common;

/**
 * Interface fields are implicitly public static final, and these String literals are compile-time
 * constants, so callers inline the value; after one is changed, every module using it must be
 * recompiled.
 */
public interface Constants {

    /*------------------------------YCloudPlugin-----------------------------*/
    interface YCloudPlugin {



        String AUTO_LOGIN = "auto_login";
        String USER_ID = "userId";
        String ACCOUNT_INFO = "AccountInfo";
        String LAST_STATE_LOGOUT = "last_state_logout";
        String HAS_BEEN_KICKOFF = "has_been_kickoff";

    }
    interface DiscoveryPlugin {

        String ASYNC_VIDEO_DIVERSION_HOME_EXPOSE_TIME = "discovery_async_video_diversion_home_expose_time";
    }

    /*------------------------------HomepagePlugin-----------------------------*/
    interface HomepagePlugin {

        String ASYNC_CONTENT_SHOW_COUNT = "ASYNC_CONTENT_SHOW_COUNT";

        String ASYNC_CONTENT_GUIDE_SHOW_COUNT = "ASYNC_CONTENT_GUIDE_SHOW_COUNT";

        String ASYNC_CONTENT_GUIDE_STAY_TIME = "ASYNC_CONTENT_GUIDE_STAY_TIME";

        String ASYNC_CONTENT_EXEMPTION_SWITCH = "ASYNC_CONTENT_EXEMPTION_SWITCH";

        String ASYNC_CONTENT_DIVERSION_HOME_EXPOSE_TIME = "ASYNC_CONTENT_DIVERSION_HOME_EXPOSE_TIME";

        String HOME_PAGE_EXPOSE_AND_JOIN_CHANNEL_REPORT_SWITCH = "home_page_expose_and_join_channel_report_switch";

        /** 不在频道在站内的push默认进推荐首页 */
        String NOT_IN_CHANNEL_IN_STATION_PUSH_HOME_EXPOSE = "not_in_channel_in_station_push_home_expose";

        String DEEPLINK_CHANNEL = "deeplink_channel";
        /**
         * Unlike its neighbour, this value lacks the deeplink_ prefix, so it is just back_url; the
         * next constant is likewise the bare btn_name.
         */
        String DEEPLINK_CHANNEL_BACK_URL = "back_url";
        String DEEPLINK_CHANNEL_BUTTON_NAME = "btn_name";
    }

    /*------------------------------MainPlugin---------------------------------*/
    interface MainPlugin {

        //设置为已经显示开播引导过。
        String LIVING_TAB_FIRST_USE = "living_tab_first_use";

        /**
         * The value keeps the mixed-case spelling SPlASH_GOTOCHANNEL exactly, character for
         * character.
         */
        String SPlASH_GOTOCHANNEL = "SPlASH_GOTOCHANNEL";

        String MAIN_START_LIVE_TIP = "MAIN_START_LIVE_TIP";
    }

    /**
     * Holds the two transition labels, foreground to background and background to foreground.
     */
    interface ForeBackGorund {
        String FORE_2_BACK = "FORE_2_BACK";

        String BACK_2_FORE = "BACK_2_FORE";
    }

    interface Host {

        String SPLASH_FIRST_USE = "splash_first_use";

        String SPLASH_FIRST_USE_VERSION = "splash_first_use_version";

        String YY_LAST_INSTALL_VERSION = "yy_last_install_version"; 

        String YY_TODAY_FIRST_LAUNCH = "yy_today_first_launch"; 


        String GARVATO_DIR_NAME = "garvato"; 

        String CONTENT_ACT_DYNAMIC_LOAD_DOWNLOAD = "dldownload";
        String EXTRA_AD_LABEL = "EXTRA_AD_LABEL";
        String EXTRA_AD_ID = "EXTRA_AD_ID";

        String YY_LAUNCH_JUMP_CLIENT = "launch_jump_client";
        String YY_PUSH_FORM_CLIENT = "imclient";


        String PREF_DEFAULT_UID = "PREF_DEFAULT_UID"; 

        String INPUT_HIIDO_STATISTIC_SERVER = "input_hiido_statistic_server";

        String PREF_SIMULATION_WELKIN = "pref_simulation_welkin";
    }
}
