/*
 * Wraps a VodPlayer in a RelativeLayout so that a short video can be played as an ordinary view.
 * The constructors read the lazyInitPlayer attribute and then either create the player at once or
 * wait for initPlayer(). Each control method forwards to the player only while it exists, and logs
 * an error otherwise. start, startLocal, pause, resume, stop and release pass through
 * updatePlayState, which records a local state and tells the PlayListener LOADING or STOP. The
 * player's own callbacks report PLAYING, completion, errors and progress. Detaching from the
 * window calls release() unless disallowReleaseOnDetached(true) was set.
 */
package com.yy.mobile.baseapi.smallplayer.v3;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.baseapi.smallplayer.PlayListener;
import com.yy.mobile.baseapi.smallplayer.PlayStatus;
import com.yy.mobile.baseapi.smallplayer.ScaleMode;
import com.yy.mobile.baseapi.smallplayer.SmallVideoPlayerPath;
import com.yy.mobile.baseapi.smallplayer.playipv6.SmallVideoIPV6Config;
import com.yy.mobile.util.log.MLog;
import com.yy.transvod.player.DataSource;
import com.yy.transvod.player.OnPlayerCachePositionUpdateListener;
import com.yy.transvod.player.OnPlayerErrorListener;
import com.yy.transvod.player.OnPlayerFirstVideoFrameShowListener;
import com.yy.transvod.player.OnPlayerInfoListener;
import com.yy.transvod.player.OnPlayerLoadingUpdateListener;
import com.yy.transvod.player.OnPlayerPlayCompletionListener;
import com.yy.transvod.player.OnPlayerPlayPositionUpdateListener;
import com.yy.transvod.player.OnPlayerStateUpdateListener;
import com.yy.transvod.player.OnPlayerStatisticsListener;
import com.yy.transvod.player.PlayerOptions;
import com.yy.transvod.player.VodPlayer;

import javax.annotation.Nullable;

/**
 * 小视频播放，基于VodPlayer。
 */
public class SmallVideoPlayerV3 extends RelativeLayout {

    private static final String TAG = "SmallVideoPlayerV3";

    /**
     * Null before a lazy init and again after release(), which is why every control method checks
     * it first.
     */
    @Nullable
    private VodPlayer mVodPlayer;

    /**
     * Set only by updatePlayState, so it follows the calls made on this view, not the player's
     * callbacks; completion or an error leaves it at START.
     */
    private PlayState mPlayState = PlayState.STOP;
    private PlayListener mPlayListener;
    /**
     * Duration taken from onPlayerInfo and passed as the total to onPlayProgress. It is reset to 0
     * on each start, so progress reports a total of 0 until the new duration arrives.
     */
    private long mTotalLength;
    /**
     * Last state from onPlayerStateUpdate, -1 before the first update; it is kept only to detect
     * the change from 5 to 4.
     */
    private int mCurrentState = -1;
    private PlayerOptions options;
    /**
     * Only the AttributeSet constructors can set this to true, from the lazyInitPlayer XML
     * attribute.
     */
    private boolean mLazyInitPlayer = false;
    /**
     * When true, the caller owns release() and the player survives the view being detached.
     */
    private boolean disallowReleaseOnDetached = false;

    public SmallVideoPlayerV3(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * This is the only constructor that can pass clearRender = true into the player options;
     * initPlayer() always uses false.
     */
    public SmallVideoPlayerV3(Context context, boolean clearRender) {
        super(context);
        init(context, null, clearRender);
    }

    public SmallVideoPlayerV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmallVideoPlayerV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private Context mContext;

    private void init(Context context, AttributeSet attrs) {
        init(context, attrs, false);
    }

    private void init(Context context, AttributeSet attrs, boolean clearRender){
        if (attrs != null) {
            // A TypedArray must be recycled after reading, so the attribute is copied into a field
            // first.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmallVideoPlayerV3);
            mLazyInitPlayer = ta.getBoolean(R.styleable.SmallVideoPlayerV3_lazyInitPlayer, false);
            ta.recycle();
        }

        MLog.info(TAG, "init called with: lazyInitPlayer: %b, context: %s", mLazyInitPlayer, context);

        // Kept so that initPlayer() can later build the player with the same context the view was
        // created with.
        mContext = context;
        if (!mLazyInitPlayer) {
            innerInitPlayer(context, clearRender);
        }
    }

    /**
     * Used for lazy views and to rebuild the player after release(); it does nothing when a player
     * already exists.
     */
    public void initPlayer() {
        innerInitPlayer(mContext, false);
    }

    /**
     * Builds the options, creates the player, adds its view and registers every listener; a second
     * call while a player exists only logs a warning.
     */
    private void innerInitPlayer(Context context, boolean clearRender) {
        if (options == null) {
            options = new PlayerOptions();
        }

        if (mVodPlayer != null) {
            MLog.warn(TAG, "innerInitPlayer not null, do nothing");
            return;
        }

        MLog.info(TAG, "innerInitPlayer called with: context = " + context + "");
        // 播放器option
        PlayerOptions options = new PlayerOptions();
        options.cacheDirectory = SmallVideoPlayerPath.getCacheDirectory();
        options.clearRender = clearRender;
        options.audioCodec = 0;

        options.videoSeekMode = 1;
        options.usingSurfaceView = false;
        // The listener fields are instance initialisers, which run after super() and before the
        // constructor calls init(), so the callbacks registered below are non-null.
        mVodPlayer = new VodPlayer(context, options);
        // The player view is added at MATCH_PARENT so the video fills this layout; release()
        // removes this same view.
        addView((View) mVodPlayer.getPlayerView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置各种回调
        mVodPlayer.setOnPlayerStatisticsListener(mOnPlayerStatisticsListener);
        mVodPlayer.setOnPlayerLoadingUpdateListener(mOnPlayerLoadingUpdateListener);
        mVodPlayer.setOnPlayerPlayPositionUpdateListener(mOnPlayerPlayPositionUpdateListener);
        mVodPlayer.setOnPlayerCachePositionUpdateListener(mOnPlayerCachePositionUpdateListener);
        mVodPlayer.setOnPlayerInfoListener(mOnPlayerInfoListener);
        mVodPlayer.setOnPlayerPlayCompletionListener(mOnPlayerPlayCompletionListener);
        mVodPlayer.setOnPlayerFirstVideoFrameShowListener(mOnPlayerFirstVideoFrameShowListener);
        mVodPlayer.setOnPlayerErrorListener(mOnPlayerErrorListener);
        mVodPlayer.setOnPlayerStateUpdateListener(mOnPlayerStateUpdateListener);
    }

    /**
     * ASPECT_FIT and any other mode keep display mode 1, and only CLIP_TO_BOUNDS selects 2. For
     * example, a third ScaleMode value would still send 1.
     */
    public void setScaleMode(ScaleMode scaleMode) {
        if (mVodPlayer != null) {
            MLog.info(TAG, "setScaleMode called: %s", scaleMode);
            int displayMode = 1;
            if (scaleMode == ScaleMode.ASPECT_FIT) {
                displayMode = 1;
            } else if (scaleMode == ScaleMode.CLIP_TO_BOUNDS) {
                displayMode = 2;
            }
            mVodPlayer.setDisplayMode(displayMode);
        } else {
            MLog.error(TAG, "setScaleMode called failed, player is null");
        }
    }

    /**
     * 开始播放
     *
     * @param url 资源地址
     */
    public void start(String url) {
        // If TransVodIpV6Manager says IPv6 should be used, url is replaced by the generated IPv6
        // url before it is logged and played; otherwise ipv6Url stays empty in the log.
        if (mVodPlayer != null) {
            String ipv6Url = "";
            if (TransVodIpV6Manager.getInstance().shouldUseV6()) {
                ipv6Url = SmallVideoIPV6Config.getInstance().generateIpv6Url(url);
                url = ipv6Url;
            }

            MLog.info(TAG, "start called，url: %s, ipv6Url: %s", url, ipv6Url);
            // The old duration is cleared and the listener gets LOADING before the new source is
            // set and started.
            mTotalLength = 0;
            updatePlayState(PlayState.START);
            mVodPlayer.setDataSource(new DataSource(url, 0));
            mVodPlayer.start();
        } else {
            MLog.error(TAG, "start called failed, player is null");
        }
    }

    /**
     * Works like start() without the IPv6 rewrite, using a different source type. The loop count
     * is set from playCount, which overrides any earlier setAutoReplay.
     */
    public void startLocal(String path, int playCount) {
        if (mVodPlayer != null) {
            MLog.info(TAG, "start called，url: %s", path);
            mTotalLength = 0;
            updatePlayState(PlayState.START);
            mVodPlayer.setDataSource(new DataSource(path, 2));
            mVodPlayer.setNumberOfLoops(playCount);
            mVodPlayer.start();
        } else {
            MLog.error(TAG, "start called failed, player is null");
        }
    }

    /**
     * Unlike the other control methods, this one does nothing and logs nothing when there is no
     * player.
     */
    public void setIsSpecialMp4WithAlpha(boolean isSpecialMp4WithAlpha){
        if (mVodPlayer != null) {
            mVodPlayer.setIsSpecialMp4WithAlpha(isSpecialMp4WithAlpha);
        }
    }
    /**
     * 暂停播放
     */
    public void pause() {
        // A pause is reported to the listener as STOP, the same status that stop() sends.
        if (mVodPlayer != null) {
            MLog.info(TAG, "pause called");
            updatePlayState(PlayState.PAUSE);
            mVodPlayer.pause();
        } else {
            MLog.error(TAG, "pause called failed, player is null");
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Resuming reports LOADING again, just as a fresh start does, and restores the START state
        // read by isPlaying().
        if (mVodPlayer != null) {
            MLog.info(TAG, "resume called");
            updatePlayState(PlayState.START);
            mVodPlayer.resume();
        } else {
            MLog.error(TAG, "resume called failed, player is null");
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mVodPlayer != null) {
            MLog.info(TAG, "stop called");
            updatePlayState(PlayState.STOP);
            mVodPlayer.stop();
        } else {
            MLog.error(TAG, "stop called failed, player is null");
        }
    }

    /**
     * 循环播放
     */
    public void setAutoReplay(boolean autoReplay) {
        // true asks for Integer.MAX_VALUE loops and false asks for 0.
        if (mVodPlayer != null) {
            MLog.info(TAG, "setAutoReplay called: %b", autoReplay);
            mVodPlayer.setNumberOfLoops(autoReplay ? Integer.MAX_VALUE : 0);
        } else {
            MLog.error(TAG, "setAutoReplay called failed, player is null");
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mVodPlayer != null) {
            MLog.info(TAG, "release called");
            // Listeners get STOP before the player is released. The reference and its view are
            // dropped afterwards, so initPlayer() creates a new one.
            updatePlayState(PlayState.STOP);
            mVodPlayer.release();
            // The view must be looked up through the player before the reference is cleared on the
            // next line.
            removeView((View) mVodPlayer.getPlayerView());
            mVodPlayer = null;
        } else {
            MLog.error(TAG, "release called failed, player is null");
        }
    }

    /**
     * 设置播放状态回调
     */
    public void setPlayListener(PlayListener playListener) {
        MLog.info(TAG, "setPlayListener called with: playListener = " + playListener + "");
        mPlayListener = playListener;
    }

    /**
     * Status changes are dropped when no listener has been set.
     */
    private void notifyPlayStatusChange(PlayStatus playStatus) {
        MLog.info(TAG, "notifyPlayStatusChange called with: playStatus = " + playStatus + "");
        if (mPlayListener != null) {
            mPlayListener.onPlayStatusChange(playStatus);
        }
    }

    /**
     * START maps to LOADING, while STOP and PAUSE both map to STOP. PLAYING, ERROR and the
     * completion statuses come only from the player callbacks below.
     */
    private void updatePlayState(PlayState playState) {
        MLog.info(TAG, "updatePlayState from %s to %s", mPlayState, playState);
        mPlayState = playState;
        switch (playState) {
            case START:
                notifyPlayStatusChange(PlayStatus.LOADING);
                break;
            case STOP:
            case PAUSE:
                notifyPlayStatusChange(PlayStatus.STOP);
                break;
            default:
                MLog.error(TAG, "updatePlayState: unknown", playState);
                break;
        }
    }

    /**
     * True only from start, startLocal or resume until the next pause, stop or release; callbacks
     * such as completion or error do not change it.
     */
    public boolean isPlaying() {
        boolean isPlaying = mPlayState == PlayState.START;
        MLog.info(TAG, "isPlaying called: %b, playState: %s", isPlaying, mPlayState);
        return isPlaying;
    }

    public void setVolume(int volume) {
        if (mVodPlayer != null) {
            MLog.info(TAG, "setVolume called:%s", volume);
            mVodPlayer.setVolume(volume);
        } else {
            MLog.error(TAG, "setVolume called failed, player is null");
        }
    }

    /**
     * The time is passed through unchanged, so its unit is whatever VodPlayer.seekTo expects.
     */
    public void seekTo(long time) {
        if (mVodPlayer != null) {
            MLog.info(TAG, "seekTo %d", time);
            mVodPlayer.seekTo(time);
        } else {
            MLog.error(TAG, "seekTo called failed, player is null");
        }
    }

    public void disallowReleaseOnDetached(boolean isDisallow) {
        disallowReleaseOnDetached = isDisallow;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // By default leaving the window releases the player, so a view that is later reattached
        // needs initPlayer() before it can play again.
        if (!disallowReleaseOnDetached) {
            MLog.info(TAG, "onDetachedFromWindow called");
            release();
        }
    }

    /**
     * =================================================================
     * VodPlayer 回调
     * =================================================================
     */

    private OnPlayerStatisticsListener mOnPlayerStatisticsListener = new OnPlayerStatisticsListener() {
        @Override
        public void onPlayerStatistics(VodPlayer vodPlayer, int type, String statistics) {
            MLog.info(TAG, "onPlayerStatistics called with: statistics = " + statistics);
        }
    };

    /**
     * Loading percentages are only logged and never reach the PlayListener.
     */
    private OnPlayerLoadingUpdateListener mOnPlayerLoadingUpdateListener = new OnPlayerLoadingUpdateListener() {
        @Override
        public void onLoadingUpdate(VodPlayer vodPlayer, int percent) {
            MLog.info(TAG, "onLoadingUpdate called with: percent = " + percent + "");
        }
    };

    /**
     * Both values are cast to int. For example, position 1500 after a duration of 3000 has arrived
     * gives onPlayProgress(1500, 3000); before the duration arrives it gives onPlayProgress(1500,
     * 0).
     */
    private OnPlayerPlayPositionUpdateListener mOnPlayerPlayPositionUpdateListener = new OnPlayerPlayPositionUpdateListener() {
        @Override
        public void onPlayerPlayPositionUpdate(VodPlayer vodPlayer, long position) {
            MLog.info(TAG, "onPlayerPlayPositionUpdate called with: position = " + position + "");
            if (mPlayListener != null) {
                mPlayListener.onPlayProgress((int) position, (int) mTotalLength);
            }
        }
    };

    /**
     * Only the cache position is forwarded, as an int; disk-write completion is just logged.
     */
    private OnPlayerCachePositionUpdateListener mOnPlayerCachePositionUpdateListener = new OnPlayerCachePositionUpdateListener() {
        @Override
        public void onPlayerCachePositionUpdate(VodPlayer vodPlayer, long position) {
            MLog.info(TAG, "onPlayerCachePositionUpdate called with: position = " + position + "");
            if (mPlayListener != null) {
                mPlayListener.onCacheProgress((int) position);
            }

        }

        @Override
        public void onPlayerCacheWriteToDiskCompleted(VodPlayer vodPlayer, String cachePath) {
            MLog.info(TAG, "onPlayerCacheWriteToDiskCompleted called with: cachePath = " + cachePath);
        }
    };

    /**
     * Only the duration case changes state here, by filling mTotalLength; the total size is logged
     * and nothing more.
     */
    private OnPlayerInfoListener mOnPlayerInfoListener = new OnPlayerInfoListener() {
        @Override
        public void onPlayerInfo(VodPlayer vodPlayer, int what, long extra) {
            // 3: 资源时长，2: 资源总大小
            if (what == 3) {
                MLog.info(TAG, "PLAYER_INFO_RESOURCE_DURATION, length: %d", extra);
                mTotalLength = extra;
            } else if (what == 2) {
                MLog.info(TAG, "PLAYER_INFO_RESOURCE_TOTAL_SIZE, size: %d", extra);
            }
        }

        @Override
        public void onPlayerVideoSizeUpdate(VodPlayer vodPlayer, int width, int height) {

        }
    };

    /**
     * COMPLETE_EVERY follows each finished loop and COMPLETE_ALL follows the last one; neither
     * changes mPlayState.
     */
    private OnPlayerPlayCompletionListener mOnPlayerPlayCompletionListener = new OnPlayerPlayCompletionListener() {
        @Override
        public void onPlayerPlayCompletion(VodPlayer vodPlayer) {
            MLog.info(TAG, "onPlayerPlayCompletion called with: vodPlayer = " + vodPlayer + "");
            notifyPlayStatusChange(PlayStatus.COMPLETE_ALL);
        }

        @Override
        public void onPlayerPlayCompletionOneLoop(VodPlayer vodPlayer) {
            MLog.info(TAG, "onPlayerPlayCompletionOneLoop called with: vodPlayer = " + vodPlayer + "");
            notifyPlayStatusChange(PlayStatus.COMPLETE_EVERY);
        }
    };

    /**
     * The first shown frame reports PLAYING. The 5-to-4 state change below can report PLAYING
     * again, so listeners may receive it more than once.
     */
    private OnPlayerFirstVideoFrameShowListener mOnPlayerFirstVideoFrameShowListener = new OnPlayerFirstVideoFrameShowListener() {
        @Override
        public void onPlayerFirstVideoFrameShow(VodPlayer vodPlayer, int width, int height, int seekPosition) {
            MLog.info(TAG, "onPlayerFirstVideoFrameShow called with: vodPlayer = " + vodPlayer + "");
            notifyPlayStatusChange(PlayStatus.PLAYING);
        }
    };

    /**
     * Every error becomes a single ERROR status, and what, extra and msg are only logged.
     */
    private OnPlayerErrorListener mOnPlayerErrorListener = new OnPlayerErrorListener() {
        @Override
        public void onPlayerError(VodPlayer vodPlayer, String msg, int what, int extra) {
            MLog.info(TAG, "onPlayerError called with: what = " + what + ", extra = " + extra + " msg: %s", msg);
            notifyPlayStatusChange(PlayStatus.ERROR);
        }
    };

    private OnPlayerStateUpdateListener mOnPlayerStateUpdateListener = new OnPlayerStateUpdateListener() {
        @Override
        public void onPlayerStateUpdate(VodPlayer vodPlayer, int state, int type) {
            // The previous state must be read before it is overwritten, or the transition check
            // below could never see 5.
            int lastState = mCurrentState;
            mCurrentState = state;

            MLog.info(TAG, "onPlayerStateUpdate from %d to %d", lastState, mCurrentState);

            switch (state) {
                case 4:
                    // 状态由 5 切换到 4 时通知播放中
                    if (lastState == 5) {
                        notifyPlayStatusChange(PlayStatus.PLAYING);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
