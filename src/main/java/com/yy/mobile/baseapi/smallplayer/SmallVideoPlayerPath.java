/*
 * Builds the video cache path by appending /yy_video/ to the configured root directory, and logs
 * the result on each call.
 */
package com.yy.mobile.baseapi.smallplayer;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

public class SmallVideoPlayerPath {
    private static final String TAG = "SmallVideoPlayerPath";

    public static String getCacheDirectory() {
        String cacheDirectory = BasicConfig.getInstance().getRootDir() + "/yy_video/";
        MLog.info(TAG, "getCacheDirectory called: %s", cacheDirectory);
        return cacheDirectory;
    }
}
