/*
 * A View that owns the bullet list, a DanmakuRenderer and a DrawHandler. prepare comes first: it
 * stores the config, makes the renderer and the handler (on the main looper or a new drawing
 * thread), and queues PREPARE; start then runs the frame loop. Each UPDATE posts an invalidate,
 * and onDraw hands the canvas and size to the config's displayer, draws the list, and calls
 * frameDrawn. addDanmaku, start and pause do nothing before prepare. release ends the handler, so
 * a later prepare makes a new one.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller.DrawHandler;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller.ICanvasView;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller.ICanvasViewController;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDanmakus;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDisplayer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android.DanmakuContext;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android.Danmakus;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.renderer.android.DanmakuRenderer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.BitMapPool;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.SystemClock;

/**
 * A view that draws the bullets on screen: its DrawHandler times the frames, each frame is drawn
 * in onDraw through DanmakuRenderer, and after each frame the callback re-checks the lines.
 */
public abstract class CanvasView extends View implements ICanvasView, ICanvasViewController {

    private final Danmakus mDanmakus = new Danmakus();
    private DanmakuContext mConfig;
    private DanmakuRenderer mRenderer;
    private DrawHandler mHandler;
    private DrawHandler.Callback mCallback;
    /**
     * Main thread by default; it is read only when prepare makes a handler.
     */
    private int mDrawingThreadType = THREAD_TYPE_MAIN_THREAD;
    /**
     * Kept here so a rate set before prepare reaches the handler once it is made.
     */
    private long mFramePeriod = 34;

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawFps(int fps) {
        // Milliseconds per frame, at least 1. fps 30 gives 33, fps 0 or less is treated as 1 and
        // gives 1000, and fps 2000 gives 0, which is raised to 1.
        mFramePeriod = Math.max(1, 1000 / Math.max(1, fps));
        if (mHandler != null) {
            mHandler.setFramePeriod(mFramePeriod);
        }
    }

    @Override
    public void setDrawingThreadType(int type) {
        mDrawingThreadType = type;
    }

    private Looper drawLooper() {
        if (mDrawingThreadType == THREAD_TYPE_MAIN_THREAD) {
            return Looper.getMainLooper();
        }
        // Any type other than high or low priority gets the default priority.
        int priority = mDrawingThreadType == THREAD_TYPE_HIGH_PRIORITY ? Process.THREAD_PRIORITY_URGENT_DISPLAY
                : mDrawingThreadType == THREAD_TYPE_LOW_PRIORITY ? Process.THREAD_PRIORITY_BACKGROUND
                : Process.THREAD_PRIORITY_DEFAULT;
        // Each call starts a new thread; prepare calls this only when no handler exists.
        HandlerThread thread = new HandlerThread("DanmakuDrawThread", priority);
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void prepare(DanmakuContext danmakuContext) {
        mConfig = danmakuContext;
        // Each prepare makes a new renderer, while an existing handler and its thread are reused.
        mRenderer = new DanmakuRenderer(danmakuContext);
        // The size may still be zero before layout; onSizeChanged and onDraw set it again.
        danmakuContext.getDisplayer().setSize(getWidth(), getHeight());
        if (mHandler == null) {
            mHandler = new DrawHandler(drawLooper(), this);
        }
        mHandler.setFramePeriod(mFramePeriod);
        // Passes on a callback that was set before prepare.
        mHandler.setCallback(mCallback);
        mHandler.prepare();
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
        if (mHandler != null) {
            mHandler.setCallback(callback);
        }
    }

    @Override
    public boolean isPrepared() {
        return mHandler != null && mHandler.isPrepared();
    }

    @Override
    public boolean isPaused() {
        // True without a handler, so toggle before prepare calls resume, which then does nothing.
        return mHandler == null || mHandler.isPaused();
    }

    @Override
    public boolean isViewReady() {
        return isPrepared() && isShown();
    }

    /**
     * Sets the bullet's flags, makes it visible, measures it and places it at the right edge.
     */
    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        if (mConfig == null || danmaku == null) {
            return;
        }
        IDisplayer displayer = mConfig.getDisplayer();
        // Every bullet shares the config's GlobalFlagValues object, so bumping a generation there
        // reaches all of them.
        danmaku.flags = mConfig.mGlobalFlagValues;
        // Stamped with the time of the timer's last frame, which is 0 before prepare.
        danmaku.time = getCurrentTime();
        danmaku.setVisibility(true);
        danmaku.measure(displayer, false);
        // When measuring left no height, the configured bullet height serves as the row height.
        float height = danmaku.paintHeight > 0 ? danmaku.paintHeight : mConfig.getDanmuHeight();
        // Left is the displayer's width, so the bullet begins at the right edge with no step taken
        // yet. For R2LDanmaku, a width of 1080, height 40, line space 10 and yPosition 2 give x
        // 1080 and top 2 × 50 = 100; that class does not use the top passed here.
        danmaku.layout(displayer, displayer.getWidth(), danmaku.getYByPos(displayer.getDensity()), 0,
                height + mConfig.getLineSpace());
        mDanmakus.addItem(danmaku);
    }

    @Override
    public IDanmakus getCurrentVisibleDanmakus() {
        return mDanmakus;
    }

    @Override
    public long getCurrentTime() {
        return mHandler == null ? 0 : mHandler.getTimer().currMillisecond;
    }

    @Override
    public DanmakuContext getConfig() {
        return mConfig;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void seekTo(Long ms) {
        if (mHandler != null) {
            // Sets the timer's time, and the next update measures its interval from this value.
            mHandler.getTimer().update(ms);
        }
    }

    @Override
    public void start() {
        start(0);
    }

    @Override
    public void start(long position) {
        if (mHandler != null) {
            mHandler.start();
        }
    }

    @Override
    public void stop() {
        // Stops the frames, then empties the list and asks for one redraw so the screen clears.
        pause();
        clear();
    }

    @Override
    public void pause() {
        if (mHandler != null) {
            mHandler.pause();
        }
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void release() {
        if (mHandler != null) {
            // Quitting the handler also ends any drawing thread, and dropping the handler makes a
            // later prepare build a new one.
            mHandler.quit();
            mHandler = null;
        }
        mDanmakus.clear();
    }

    @Override
    public void toggle() {
        if (isPaused()) {
            resume();
        } else {
            pause();
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void showAndResumeDrawTask(Long position) {
        show();
        resume();
    }

    @Override
    public long hideAndPauseDrawTask() {
        hide();
        pause();
        return getCurrentTime();
    }

    /**
     * Hides every bullet now on screen; the next frame takes them off and frees their bitmaps.
     */
    @Override
    public void clearDanmakusOnScreen() {
        if (mConfig != null) {
            // postInvalidate asks for a frame even while paused, so the hiding appears on screen.
            mConfig.mGlobalFlagValues.visibleRestFlag++;
        }
        postInvalidate();
    }

    @Override
    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
        if (remeasure && mConfig != null) {
            danmaku.measure(mConfig.getDisplayer(), false);
        }
        postInvalidate();
    }

    /**
     * Takes every bullet off and gives pooled bitmaps back; with isClearDanmakusOnScreen the
     * screen is cleared at once too.
     */
    @Override
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        for (BaseDanmaku danmaku : mDanmakus.getItems()) {
            // -1 marks a bullet with no pool slot. Slots are freed before clear, because after
            // clear the bullets can no longer be reached here.
            if (danmaku.poolPos != -1) {
                BitMapPool.getInstance().setPosNoUse(danmaku.poolPos);
            }
        }
        mDanmakus.clear();
        if (isClearDanmakusOnScreen) {
            clearDanmakusOnScreen();
        }
    }

    @Override
    public void clear() {
        // Unlike removeAllDanmakus, this does not give pool slots back.
        mDanmakus.clear();
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mConfig != null) {
            mConfig.getDisplayer().setSize(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until prepare has run and the handler has handled PREPARE.
        if (mConfig == null || mRenderer == null || !isPrepared()) {
            return;
        }
        mConfig.getDisplayer().setSize(getWidth(), getHeight());
        // The displayer draws onto this frame's canvas, so the canvas is set again before every
        // draw.
        mConfig.getDisplayer().setExtraData(canvas);
        drawDanmukus();
        if (mHandler != null) {
            // Reports the drawn frame so the callback can finish it and re-check the lines.
            mHandler.frameDrawn();
        }
    }

    /**
     * Draws one frame on the canvas that onDraw handed the displayer.
     *
     * @return how long drawing took, in ms
     */
    @Override
    public long drawDanmukus() {
        long start = SystemClock.uptimeMillis();
        // Uses mRenderer and mConfig without checking them, so prepare must have run; onDraw
        // checks this before calling.
        mRenderer.draw(mConfig.getDisplayer(), mDanmakus, getCurrentTime());
        return SystemClock.uptimeMillis() - start;
    }
}
