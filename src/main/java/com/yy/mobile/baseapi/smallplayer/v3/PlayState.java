package com.yy.mobile.baseapi.smallplayer.v3;

/**
 * The playback that SmallVideoPlayerV3 last asked for.
 */
public enum PlayState {
    /**
     * Records the request only, not whether playback has actually begun.
     */
    START,
    PAUSE,
    STOP
}
