/*
 * Callbacks for playback status changes, the play position against the duration, and the cached
 * playable duration in milliseconds.
 */
package com.yy.mobile.baseapi.smallplayer;

public interface PlayListener {
    void onPlayStatusChange(PlayStatus playStatus);

    void onPlayProgress(long position, long duration);

    void onCacheProgress(long playableDurationMs);
}
