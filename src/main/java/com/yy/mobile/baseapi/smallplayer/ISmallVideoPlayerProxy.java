/*
 * Contract for a small video player covering setup and teardown through init and release, and a
 * video view that may be null and is laid out by a ScaleMode. It also covers playback control,
 * whose calls report their outcome as a boolean, and a PlayListener hook for status and progress.
 */
package com.yy.mobile.baseapi.smallplayer;

import android.content.Context;
import android.view.View;

import javax.annotation.Nullable;

public interface ISmallVideoPlayerProxy {
    void init();

    void release();

    @Nullable
    View getVideoView(Context context, ScaleMode scaleMode);

    void setScaleMode(ScaleMode scaleMode);

    boolean startPlay(String url);

    /**
     * Overload that also passes the video's width and height, which pick the scale mode.
     */
    boolean startPlay(String url, int videoW, int videoH);

    boolean pausePlay();

    boolean resumePlay();

    boolean isPlaying();

    boolean stopPlay();

    void setPlayListener(PlayListener playListener);

    void setAutoReplay(boolean autoReplay);

    void setVolume(int volume);


}
