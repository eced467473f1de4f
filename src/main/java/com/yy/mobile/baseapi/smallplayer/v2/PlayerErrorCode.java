/*
 * Integer error codes from 1 to 3, for an empty play URL, a missing local video and any other
 * failure.
 */
package com.yy.mobile.baseapi.smallplayer.v2;

public class PlayerErrorCode {
    public static final int ERROR_PLAY_URL_EMPTY = 1;
    public static final int ERROR_LOCAL_VIDEO_NOT_EXIST = 2;
    public static final int ERROR_OTHER_UNKNOWN_REASON = 3;
}
