/*
 * Runs a message loop on the given looper. PREPARE stamps the timer and reports ready, START
 * begins a self-repeating UPDATE chain, and PAUSE and QUIT end that chain; QUIT also stops a
 * looper other than the main one. The flags are volatile because pause and quit set them on the
 * caller's thread while handleMessage reads them on the looper. Redraws go through postInvalidate,
 * and the view reports each drawn frame back through frameDrawn.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.DanmakuTimer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.SystemClock;

/**
 * Runs the overlay's frames: once prepared and started, each frame period it updates the timer
 * and asks the view to draw; pause stops the frames, resume starts them again.
 */
public class DrawHandler extends Handler {

    /**
     * prepared and updateTimer run on this handler's looper; drawingFinished and checkAvaiableLine
     * run on whatever thread calls frameDrawn.
     */
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void drawingFinished();

        void checkAvaiableLine();
    }

    private static final int PREPARE = 1;
    private static final int START = 2;
    private static final int UPDATE = 3;
    private static final int PAUSE = 4;
    private static final int QUIT = 5;

    private final ICanvasView mView;
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private volatile Callback mCallback;
    private volatile boolean mPrepared;
    /**
     * Starts as paused, so the first START after PREPARE is the one that begins the UPDATE chain.
     */
    private volatile boolean mPaused = true;
    /**
     * 34 ms per frame is about 29 frames a second. It is read again at each UPDATE, so a new value
     * applies from the next frame.
     */
    private volatile long mFramePeriod = 34;

    public DrawHandler(Looper looper, ICanvasView view) {
        super(looper);
        mView = view;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setFramePeriod(long framePeriod) {
        mFramePeriod = framePeriod;
    }

    public DanmakuTimer getTimer() {
        return mTimer;
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void prepare() {
        sendEmptyMessage(PREPARE);
    }

    public void start() {
        sendEmptyMessage(START);
    }

    public void pause() {
        // Set at once on the caller's thread, so an UPDATE handled before PAUSE stops without
        // redrawing. UPDATEs are removed now and again when PAUSE is handled, which clears one
        // that a running UPDATE re-posted.
        mPaused = true;
        removeMessages(UPDATE);
        sendEmptyMessage(PAUSE);
    }

    public void quit() {
        mPaused = true;
        // Drops every queued message, including a pending PREPARE or START, before QUIT is queued.
        removeCallbacksAndMessages(null);
        sendEmptyMessage(QUIT);
    }

    /**
     * Called by the view once it has drawn a frame.
     */
    public void frameDrawn() {
        // Read once, so a callback cleared by setCallback between the check and the calls cannot
        // become null.
        Callback callback = mCallback;
        if (callback != null) {
            callback.drawingFinished();
            callback.checkAvaiableLine();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case PREPARE:
                mPrepared = true;
                // Sets the timer to now so the first UPDATE's interval is one frame and not the
                // whole uptime. Prepared at 50000 ms with the first update at 50034, the interval
                // is 34, not 50034.
                mTimer.update(SystemClock.uptimeMillis());
                if (mCallback != null) {
                    mCallback.prepared();
                }
                break;
            case START:
                // Acts only when prepared and paused. A second START therefore cannot begin a
                // second UPDATE chain, and a START before PREPARE or after QUIT does nothing.
                if (mPrepared && mPaused) {
                    mPaused = false;
                    removeMessages(UPDATE);
                    sendEmptyMessage(UPDATE);
                }
                break;
            case UPDATE:
                // A leftover UPDATE after a pause ends the chain here without posting again.
                if (mPaused) {
                    break;
                }
                mTimer.update(SystemClock.uptimeMillis());
                if (mCallback != null) {
                    mCallback.updateTimer(mTimer);
                }
                // postInvalidate lets this run on a background looper; onDraw follows later on the
                // UI thread.
                mView.getView().postInvalidate();
                sendEmptyMessageDelayed(UPDATE, mFramePeriod);
                break;
            case PAUSE:
                removeMessages(UPDATE);
                break;
            case QUIT:
                mPrepared = false;
                removeCallbacksAndMessages(null);
                // Only a looper other than the main one is quit, which ends a drawing thread that
                // CanvasView made.
                if (getLooper() != Looper.getMainLooper()) {
                    getLooper().quitSafely();
                }
                break;
            default:
                break;
        }
    }
}
