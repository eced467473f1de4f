// Stand-in for the TransVod player SDK (com.yy.transvod): a player model that decodes nothing.
// It reads a source (a local file, or a network URL fetched through the DNS hook of Preference),
// takes the duration from its MP4 header, then plays it against the clock: position updates,
// loops and completion, pause, resume, seek and stop, reported through the SDK's callbacks on the
// main thread. Its view is a plain black view, so volume and display mode change nothing.
package com.yy.transvod.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.yy.transvod.preference.DnsHostInfo;
import com.yy.transvod.preference.Preference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

public class VodPlayer {

    public static final int STATE_PREPARING = 3;
    public static final int STATE_PLAYING = 4;
    public static final int STATE_PAUSED = 6;
    public static final int STATE_STOPPED = 7;
    public static final int STATE_ERROR = 8;

    public static final int INFO_RESOURCE_TOTAL_SIZE = 2;
    public static final int INFO_RESOURCE_DURATION = 3;

    public static final int ERROR_SOURCE = 1;
    public static final int ERROR_RELEASED = 2;

    private static final long TICK_MS = 100;
    /**
     * This stub reads the whole source into memory and fails with "source too large" once it
     * passes 16 MiB (16 * 1024 * 1024 bytes), unlike the real player, which streams its source.
     */
    private static final int MAX_SOURCE_BYTES = 16 * 1024 * 1024;

    private final View mView;
    private final PlayerOptions mOptions;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private OnPlayerStatisticsListener mStatisticsListener;
    private OnPlayerLoadingUpdateListener mLoadingListener;
    private OnPlayerPlayPositionUpdateListener mPositionListener;
    private OnPlayerCachePositionUpdateListener mCacheListener;
    private OnPlayerInfoListener mInfoListener;
    private OnPlayerPlayCompletionListener mCompletionListener;
    private OnPlayerFirstVideoFrameShowListener mFirstFrameListener;
    private OnPlayerErrorListener mErrorListener;
    private OnPlayerStateUpdateListener mStateListener;

    private DataSource mSource;
    private int mState = STATE_STOPPED;
    private int mGeneration;
    private boolean mReleased;
    private int mLoops;
    private int mLoopsLeft;
    private long mDuration;
    private long mPosition;
    private long mLastTick;

    public VodPlayer(Context context, PlayerOptions options) {
        mOptions = options;
        mView = new View(context);
        mView.setBackgroundColor(Color.BLACK);
    }

    public Object getPlayerView() {
        return mView;
    }

    public void setOnPlayerStatisticsListener(OnPlayerStatisticsListener l) {
        mStatisticsListener = l;
    }

    public void setOnPlayerLoadingUpdateListener(OnPlayerLoadingUpdateListener l) {
        mLoadingListener = l;
    }

    public void setOnPlayerPlayPositionUpdateListener(OnPlayerPlayPositionUpdateListener l) {
        mPositionListener = l;
    }

    public void setOnPlayerCachePositionUpdateListener(OnPlayerCachePositionUpdateListener l) {
        mCacheListener = l;
    }

    public void setOnPlayerInfoListener(OnPlayerInfoListener l) {
        mInfoListener = l;
    }

    public void setOnPlayerPlayCompletionListener(OnPlayerPlayCompletionListener l) {
        mCompletionListener = l;
    }

    public void setOnPlayerFirstVideoFrameShowListener(OnPlayerFirstVideoFrameShowListener l) {
        mFirstFrameListener = l;
    }

    public void setOnPlayerErrorListener(OnPlayerErrorListener l) {
        mErrorListener = l;
    }

    public void setOnPlayerStateUpdateListener(OnPlayerStateUpdateListener l) {
        mStateListener = l;
    }

    public void setDataSource(DataSource source) {
        mSource = source;
    }

    public void setDisplayMode(int mode) {
    }

    /**
     * How many times the source plays again after the first time.
     */
    public void setNumberOfLoops(int loops) {
        mLoops = loops;
        mLoopsLeft = loops;
    }

    public void setVolume(int volume) {
    }

    public void setIsSpecialMp4WithAlpha(boolean isSpecialMp4WithAlpha) {
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, mDuration > 0 ? Math.min(position, mDuration) : position);
        mLastTick = SystemClock.uptimeMillis();
    }

    public void start() {
        stopPlayback();
        if (mReleased || mSource == null) {
            error(mReleased ? "player released" : "no data source", mReleased ? ERROR_RELEASED : ERROR_SOURCE);
            return;
        }
        final int generation = ++mGeneration;
        final DataSource source = mSource;
        mLoopsLeft = mLoops;
        setState(STATE_PREPARING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] data = read(source);
                    final long duration = mp4DurationMs(data);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoaded(generation, data.length, duration);
                        }
                    });
                } catch (final IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == mGeneration) {
                                error(e.getMessage(), ERROR_SOURCE);
                            }
                        }
                    });
                }
            }
        }, "VodPlayer-load").start();
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            advance();
            mHandler.removeCallbacks(mTick);
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            mLastTick = SystemClock.uptimeMillis();
            setState(STATE_PLAYING);
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    public void stop() {
        stopPlayback();
        setState(STATE_STOPPED);
    }

    public void release() {
        stop();
        mReleased = true;
    }

    private void stopPlayback() {
        mGeneration++;
        mHandler.removeCallbacks(mTick);
        mPosition = 0;
    }

    private void onLoaded(int generation, long size, long duration) {
        if (generation != mGeneration) {
            return;
        }
        mDuration = duration;
        mPosition = 0;
        if (mInfoListener != null) {
            mInfoListener.onPlayerInfo(this, INFO_RESOURCE_TOTAL_SIZE, size);
            mInfoListener.onPlayerInfo(this, INFO_RESOURCE_DURATION, duration);
        }
        if (mLoadingListener != null) {
            mLoadingListener.onLoadingUpdate(this, 100);
        }
        if (mCacheListener != null) {
            mCacheListener.onPlayerCachePositionUpdate(this, duration);
        }
        mLastTick = SystemClock.uptimeMillis();
        setState(STATE_PLAYING);
        if (mFirstFrameListener != null) {
            // Width and height are always 0 in this stub because nothing is decoded, unlike the
            // real player, which reports the size of the first frame it shows.
            mFirstFrameListener.onPlayerFirstVideoFrameShow(this, 0, 0, 0);
        }
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        mPosition += now - mLastTick;
        mLastTick = now;
    }

    private void tick() {
        advance();
        if (mPositionListener != null) {
            mPositionListener.onPlayerPlayPositionUpdate(this, Math.min(mPosition, mDuration));
        }
        if (mPosition < mDuration) {
            mHandler.postDelayed(mTick, TICK_MS);
        } else if (mLoopsLeft > 0) {
            mLoopsLeft--;
            mPosition = 0;
            if (mCompletionListener != null) {
                mCompletionListener.onPlayerPlayCompletionOneLoop(this);
            }
            mHandler.postDelayed(mTick, TICK_MS);
        } else {
            if (mCompletionListener != null) {
                mCompletionListener.onPlayerPlayCompletion(this);
            }
            setState(STATE_STOPPED);
        }
    }

    private void setState(int state) {
        mState = state;
        if (mStateListener != null) {
            mStateListener.onPlayerStateUpdate(this, state, 0);
        }
    }

    private void error(String msg, int what) {
        mHandler.removeCallbacks(mTick);
        setState(STATE_ERROR);
        if (mErrorListener != null) {
            mErrorListener.onPlayerError(this, msg, what, 0);
        }
    }

    private static byte[] read(DataSource source) throws IOException {
        if (source.mSourceType == DataSource.TYPE_LOCAL || !source.mUrl.contains("://")) {
            File file = new File(source.mUrl);
            if (!file.isFile()) {
                throw new IOException("file not found: " + source.mUrl);
            }
            try (InputStream in = new FileInputStream(file)) {
                return readAll(in);
            }
        }
        URL url = new URL(source.mUrl);
        DnsHostInfo info = Preference.resolveHost(url.getHost());
        if (info != null && !info.success) {
            throw new IOException("cannot resolve " + url.getHost());
        }
        String ip = info == null ? null : firstOf(info.ipsV6, info.ipsV4);
        URL target = ip == null ? url
                : new URL(url.getProtocol(), ip.contains(":") ? "[" + ip + "]" : ip, url.getPort(), url.getFile());
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String firstOf(String[] v6, String[] v4) {
        if (v6 != null && v6.length > 0) {
            return v6[0];
        }
        return v4 != null && v4.length > 0 ? v4[0] : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_SOURCE_BYTES) {
                throw new IOException("source too large");
            }
        }
        return out.toByteArray();
    }

    /**
     * The duration in the movie header (moov/mvhd) of an MP4.
     */
    private static long mp4DurationMs(byte[] data) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int end = data.length;
        while (buffer.position() + 8 <= end) {
            int start = buffer.position();
            long size = buffer.getInt() & 0xFFFFFFFFL;
            int type = buffer.getInt();
            if (size < 8 || start + size > end) {
                break;
            }
            if (type == 0x6D6F6F76) { // moov: look inside it
                end = (int) (start + size);
                continue;
            }
            if (type == 0x6D766864) { // mvhd
                int version = buffer.get();
                buffer.position(buffer.position() + 3 + (version == 1 ? 16 : 8));
                long timescale = buffer.getInt() & 0xFFFFFFFFL;
                long duration = version == 1 ? buffer.getLong() : buffer.getInt() & 0xFFFFFFFFL;
                if (timescale == 0) {
                    break;
                }
                return duration * 1000 / timescale;
            }
            buffer.position((int) (start + size));
        }
        throw new IOException("not a playable MP4");
    }
}
