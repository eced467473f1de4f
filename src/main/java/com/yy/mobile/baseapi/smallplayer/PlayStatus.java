package com.yy.mobile.baseapi.smallplayer;

/**
 * What a PlayListener is told about playback.
 */
public enum PlayStatus {
    /**
     * Listeners are told LOADING, then PLAYING, and ERROR instead on failure.
     */
    LOADING,
    PLAYING,
    STOP,
    /** One loop has ended and the next begins. */
    COMPLETE_EVERY,
    /** Every loop has ended. */
    COMPLETE_ALL,
    ERROR
}
