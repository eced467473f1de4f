/*
 * Adapts a lazily created SmallVideoPlayerV3 to the ISmallVideoPlayerProxy interface. getVideoView
 * must run first, because it creates the player and wires its listener. Before that, every start,
 * pause, resume, stop, volume and auto-replay call only logs, and returns false or does nothing.
 * The last started URL is remembered so that starting the same URL again is skipped; stop and
 * release clear it. Player events go to whichever listener is set when each event arrives, so
 * setPlayListener can be called before or after the player exists.
 */
package com.yy.mobile.baseapi.smallplayer.impl;

import android.content.Context;
import android.view.View;

import com.yy.mobile.baseapi.smallplayer.ISmallVideoPlayerProxy;
import com.yy.mobile.baseapi.smallplayer.PlayListener;
import com.yy.mobile.baseapi.smallplayer.PlayStatus;
import com.yy.mobile.baseapi.smallplayer.ScaleMode;
import com.yy.mobile.baseapi.smallplayer.v3.SmallVideoPlayerV3;
import com.yy.mobile.util.log.MLog;

import javax.annotation.Nullable;

import tv.athena.util.FP;

public class SmallPlayerProxyBaseSdk implements ISmallVideoPlayerProxy {

    private static final String TAG = "SmallPlayerProxyBaseSdk";

    /**
     * URL of the current playback; null after stop or release, which lets the same URL be started
     * again.
     */
    private String mPlayUrl;
    /**
     * Read by the forwarding listener on every event, so it is never captured when the player is
     * created.
     */
    private PlayListener mPlayListener;

    @Nullable
    private SmallVideoPlayerV3 mPlayer;

    @Override
    public void init() {
        MLog.info(TAG, "init called");
    }

    @Override
    public void release() {
        MLog.info(TAG, "release called");
        // Dropping the instance means the next getVideoView builds a fresh player and wires the
        // forwarding listener again.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayUrl = null;
    }

    @Nullable
    @Override
    public View getVideoView(Context context, ScaleMode scaleMode) {
        MLog.info(TAG, "getVideoView called with: context = " + context + ", scaleMode = " + scaleMode + "");
        // The returned view is the player itself; repeated calls reuse the same instance, and the
        // scaleMode argument is not applied to it.
        ensureVideoPlayer(context);
        return mPlayer;
    }

    @Override
    public boolean startPlay(String url) {
        // Only the three-argument overload starts playback, since it needs the video size to
        // choose a scale mode.
        MLog.error(TAG, "startPlay: unsupported operation");
        return false;
    }


    @Override
    public boolean startPlay(String url, int videoW, int videoH) {
        MLog.info(TAG, "startPlay called with: url = " + url + ", videoW = " + videoW + ", videoH = "
                + videoH + "");
        // A start with the URL that is already playing returns false without restarting the
        // player.
        if (FP.eq(mPlayUrl, url)) {
            MLog.info(TAG, "startPlay ignored, already started: url = " + url + "");
            return false;
        }
        if (mPlayer != null) {
            MLog.info(TAG, "startPlay called with: url = " + url + "");
            // The scale mode comes from the video's proportions before playback begins, e.g.
            // 720x1280 gives CLIP_TO_BOUNDS.
            mPlayer.setScaleMode(getScaleMode(videoW, videoH));
            mPlayer.start(url);
            // Recorded only after start is issued; a failed start with no player leaves the
            // previous URL in place.
            mPlayUrl = url;
            return true;
        } else {
            MLog.error(TAG, "startPlay failed, player is null, url = " + url + "");
            return false;
        }
    }



    @Override
    public boolean pausePlay() {
        if (mPlayer != null) {
            MLog.info(TAG, "pausePlay called");
            mPlayer.pause();
            return true;
        } else {
            MLog.info(TAG, "pausePlay failed, player is null");
            return false;
        }
    }

    @Override
    public boolean resumePlay() {
        if (mPlayer != null) {
            MLog.info(TAG, "resumePlay called");
            mPlayer.resume();
            return true;
        } else {
            MLog.info(TAG, "resumePlay failed, player is null");
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports false whenever no player exists, without creating one.
        boolean ret = mPlayer != null && mPlayer.isPlaying();
        MLog.info(TAG, "isPlaying called: %b, player: %s", ret, mPlayer);
        return ret;
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        MLog.error(TAG, "setScaleMode failed, unsupported operation, scaleMode = " + scaleMode + "");
    }

    @Override
    public boolean stopPlay() {
        if (mPlayer != null) {
            MLog.info(TAG, "stopPlay called");
            mPlayer.stop();
            // Clearing the URL allows the same video to be started again after stopping.
            mPlayUrl = null;
            return true;
        } else {
            MLog.error(TAG, "stopPlay failed, player is null");
            return false;
        }
    }



    @Override
    public void setPlayListener(PlayListener playListener) {
        MLog.info(TAG, "setPlayListener called with: playListener = " + playListener + "");
        mPlayListener = playListener;
    }

    @Override
    public void setAutoReplay(boolean autoReplay) {
        if (mPlayer != null) {
            MLog.info(TAG, "setAutoReplay called with: autoReplay = " + autoReplay + "");
            mPlayer.setAutoReplay(autoReplay);
        } else {
            MLog.error(TAG, "setAutoReplay: %b failed, player is null", autoReplay);
        }
    }

    @Override
    public void setVolume(int volume) {
        if (mPlayer != null) {
            MLog.info(TAG, "setVolume called with: volume = " + volume + "");
            mPlayer.setVolume(volume);
        } else {
            MLog.error(TAG, "setVolume failed, player is null");
        }
    }

    private void ensureVideoPlayer(Context context) {
        if (mPlayer == null) {
            MLog.info(TAG, "create video player called with: context = " + context + "");
            mPlayer = new SmallVideoPlayerV3(context);
            // The anonymous listener reads mPlayListener on each callback, so replacing or
            // clearing the listener later takes effect without touching the player; while it is
            // null, events are dropped.
            mPlayer.setPlayListener(new PlayListener() {
                @Override
                public void onPlayStatusChange(PlayStatus status) {
                    if (mPlayListener != null) {
                        mPlayListener.onPlayStatusChange(status);
                    }
                }

                @Override
                public void onPlayProgress(long currentPosition, long totalTime) {
                    if (mPlayListener != null) {
                        mPlayListener.onPlayProgress(currentPosition, totalTime);
                    }
                }

                @Override
                public void onCacheProgress(long cacheProgress) {
                    if (mPlayListener != null) {
                        mPlayListener.onCacheProgress(cacheProgress);
                    }
                }
            });
        }
    }

    /**
     * Height over width picks the mode: 1280x720 gives 0.5625, at most 1, so ASPECT_FIT, and a
     * square gives ASPECT_FIT too; 720x1280 gives about 1.78, so CLIP_TO_BOUNDS. A zero width
     * yields infinity or NaN, and both fall to CLIP_TO_BOUNDS.
     */
    private ScaleMode getScaleMode(int videoW, int videoH) {
        ScaleMode scaleMode;
        float videoRatio = 1.0f * videoH / (1.0f * videoW);
        if (videoRatio <= 1.0f) {
            scaleMode = ScaleMode.ASPECT_FIT;
        } else {
            scaleMode = ScaleMode.CLIP_TO_BOUNDS;
        }
        return scaleMode;
    }
}
