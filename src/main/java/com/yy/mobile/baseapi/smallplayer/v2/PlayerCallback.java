/*
 * Callback interface through which a player reports loading, its view position, start, pause,
 * progress, errors, repeat plays, completion, total time and first frame to its owner.
 */
package com.yy.mobile.baseapi.smallplayer.v2;

public interface PlayerCallback {
    void onVideoLoadStart();

    void onVideoLoadFinished();

    void onVideoPlayerPosition(int left, int top, int right, int bottom);

    void onVideoPlayStart();

    void onVideoPlayPause();

    void onProgressUpdate(int current, int total, int percent);

    void onError(int errorCode);

    //视频被重复播放时回调
    void onRepeatlyPlayVideo(long vid);

    void onPlayEnd(long videId);

    void onVideoPlayTotalTime(int time);

    void onFirstFramePlay();
}
