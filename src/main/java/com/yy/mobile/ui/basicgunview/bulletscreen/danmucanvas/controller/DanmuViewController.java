/*
 * Tracks which danmaku lines are free and reports that to a listener from a background thread.
 * Callers record the last danmaku placed on each line with setTrackStatus.
 * checkTrackIsAvaliableLine turns that record into a free or busy flag. A repeating task copies
 * the flag map under the object lock and passes the copy to the IDanmuOpenStatus listener every
 * 500 ms. onBarrageSwitch and startRunDanmu start that task only while the running flag is clear,
 * switching off removes it, and uninit also stops the handler thread.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller;

import android.os.Build;
import android.os.HandlerThread;
import android.util.SparseArray;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android.DanmakuContext;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuOpenStatus;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DanmuViewController {
    public static final String TAG = "DanmuViewController";
    private AtomicBoolean mIsDanmuStart = new AtomicBoolean(false);
    /**
     * Maps each line index to its free flag. resetLineMap fills it with true for every configured
     * line, and the scheduled task only ever reads a copy of it.
     */
    private volatile HashMap<Integer, Boolean> mTracksAvaliable = new HashMap<>();

    private volatile IDanmuOpenStatus danmuOpenStatus;
    /**
     * Keeps the repeating task from being started twice. It is set right after postTask(0) and
     * cleared on switch-off and on uninit.
     */
    private volatile boolean scheduledTaskRunStatus = false;
    private DanmakuContext mDanmakuContext;
    private int mDanmaRightPadding;

    private HandlerThread mHandlerThread;

    private SafeDispatchHandler mSafeDispatchHandler;
    /**
     * Holds the last danmaku placed on each line, keyed by line index; a line with no entry counts
     * as empty.
     */
    private SparseArray<BaseDanmaku> mTracksStatus;

    public DanmuViewController(DanmakuContext config) {
        mDanmakuContext = config;
        mTracksStatus = new SparseArray<>();
        resetLineMap();
        MLog.info(TAG, "DanmuViewController onCreate");
        mHandlerThread = new HandlerThread("DanmakuCanvas-HandlerThread");
        mHandlerThread.start();
        // The handler is bound to the dedicated thread's looper, so the periodic report runs off
        // the caller's thread.
        mSafeDispatchHandler = new SafeDispatchHandler(mHandlerThread.getLooper());
    }

    /**
     * Marks every line from 0 to getLines()-1 as free and drops the per-line danmaku records; for
     * example, 3 lines give {0=true, 1=true, 2=true}.
     */
    public synchronized void resetLineMap() {
        mTracksAvaliable.clear();
        for (int i = 0; i < mDanmakuContext.getLines(); i++) {
            mTracksAvaliable.put(i, true);
        }
        mTracksStatus.clear();
    }

    public void setDanmuContentAndRightPading(int mDanmaRightPadding) {
        this.mDanmaRightPadding = mDanmaRightPadding;
    }

    public void setDanmuOpenStatus(IDanmuOpenStatus danmuOpenStatus) {
        if (MLog.isLogLevelAboveDebug())
            MLog.debug(TAG, "queryDanmuOpenStatus");
        this.danmuOpenStatus = danmuOpenStatus;
    }

    // Reports the track availability and reschedules itself every 500 ms.
    private Runnable scheduRunnable = new Runnable() {
        @Override
        public void run() {
            if (danmuOpenStatus != null) {
                HashMap<Integer, Boolean> tracks;
                // The copy is made under the same lock the synchronized methods hold, so the
                // listener never receives a map that is being changed.
                synchronized (DanmuViewController.this) {
                    tracks = new HashMap<>(mTracksAvaliable);
                }
                danmuOpenStatus.getGunPower(tracks);
            }
            // The task reposts itself even when no listener is set, so the loop keeps going until
            // removeTask is called.
            postTask(500);
        }
    };

    public void onBarrageSwitch(boolean on) {
        if (MLog.isLogLevelAboveDebug())
            MLog.debug(TAG, "onBarrageSwitch on = " + on + " scheduledTaskRunStatus " + scheduledTaskRunStatus);
        if (on) {
            mIsDanmuStart.set(true);
            // Switching on always starts from a state where every line is free, whatever danmaku
            // were recorded before.
            resetLineMap();
            if (!scheduledTaskRunStatus) {
                postTask(0);
                scheduledTaskRunStatus = true;
            }
        } else {
            mIsDanmuStart.set(false);
            removeTask();
            scheduledTaskRunStatus = false;
        }
    }

    /**
     * A line is free if it holds no danmaku, or if its last danmaku has scrolled far enough, timed
     * out or is invisible. The result is also written into mTracksAvaliable.
     */
    public synchronized boolean checkTrackIsAvaliableLine(int line) {
        // Lines outside the configured count are reported busy and never written into the map.
        if (line >= mDanmakuContext.getLines()) {
            return false;
        }
        BaseDanmaku baseDanmaku = mTracksStatus.get(line);
        if (baseDanmaku == null) {
            setTrackAvaliableStatus(line, true);
            return true;
        }
        // A danmaku whose paintHeight is -1 keeps its line busy, whatever its position.
        if (baseDanmaku.paintHeight == -1) {
            setTrackAvaliableStatus(line, false);
            return false;
        }
        // The line is free once the space from the danmaku's left edge to the view width, plus
        // padding, exceeds its painted width. For example, width 1000, left 700 and padding 20
        // give 320; with a paintWidth of 300 the line is free.
        if (mDanmakuContext.getDanmuWidth() - baseDanmaku.getLeft() + mDanmaRightPadding > baseDanmaku.paintWidth) {
            setTrackAvaliableStatus(line, true);
            return true;
        }
        // A danmaku that has timed out or is invisible no longer blocks its line.
        if (baseDanmaku.isTimeOut() || baseDanmaku.visibility == BaseDanmaku.INVISIBLE) {
            setTrackAvaliableStatus(line, true);
            return true;
        } else {
            setTrackAvaliableStatus(line, false);
            return false;
        }
    }

    public synchronized void checkAllTrackIsAvaliableLine() {
        for (int i = 0; i < mDanmakuContext.getLines(); i++) {
            checkTrackIsAvaliableLine(i);
        }

    }

    public synchronized void setTrackAvaliableStatus(int line, boolean isIdle) {
        if (line < mDanmakuContext.getLines()) {
            mTracksAvaliable.put(line, isIdle);
        } else {
            MLog.error(TAG, "getLineStatus is line > gapLine , gapLine " + mDanmakuContext.getLines());
        }
    }

    public void startRunDanmu() {
        if (MLog.isLogLevelAboveDebug())
            MLog.debug(TAG, "startRunDanmu runDanmu scheduledTaskRunStatus = " + scheduledTaskRunStatus);
        // The map is refilled only when it holds no lines; if getLines() is still 0, it stays
        // empty.
        if (mTracksAvaliable.size() <= 0) {
            resetLineMap();
        }
        if (!scheduledTaskRunStatus) {
            postTask(0);
            scheduledTaskRunStatus = true;
        }
    }

    public void uninit() {
        MLog.info(TAG, "uninit");
        removeTask();
        scheduledTaskRunStatus = false;
        if (MLog.isLogLevelAboveDebug())
            MLog.debug(TAG, "danmuOpenStatus = null scheduledTaskRunStatus= " + scheduledTaskRunStatus);
        // quitSafely is available from API 18; older versions fall back to quit, which drops
        // pending messages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (mHandlerThread != null) {
                mHandlerThread.quitSafely();
                mHandlerThread = null;
                MLog.info(TAG, "[onDestory] quitSafely");
            }
        } else {
            try {
                if (mHandlerThread != null) {
                    mHandlerThread.quit();
                    mHandlerThread = null;
                    MLog.info(TAG, "[onDestory] quit");
                }
            } catch (Throwable t) {
                MLog.error(TAG, t);
            }
        }
    }

    public boolean isDanmuStart() {
        return mIsDanmuStart.get();
    }

    /**
     * Records the danmaku that now occupies a line; checkTrackIsAvaliableLine later measures this
     * danmaku.
     */
    public void setTrackStatus(int line, BaseDanmaku danma) {
        mTracksStatus.put(line, danma);
    }

    private void postTask(int delay) {
        // Clears any pending run first, so at most one copy of the runnable is queued after this
        // call.
        removeTask();
        MLog.info(TAG, "[postTask] delay=" + delay);
        if (mSafeDispatchHandler != null) {
            mSafeDispatchHandler.removeCallbacks(scheduRunnable);
            mSafeDispatchHandler.postDelayed(scheduRunnable, delay);
        }
    }

    private void removeTask() {
        MLog.info(TAG, "[removeTask]");
        if (mSafeDispatchHandler != null) {
            mSafeDispatchHandler.removeCallbacks(scheduRunnable);
        }
    }

}
