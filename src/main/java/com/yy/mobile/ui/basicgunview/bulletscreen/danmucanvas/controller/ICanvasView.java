/*
 * Defines what a danmaku drawing surface offers. That covers its lifecycle (prepare, start, pause,
 * resume, stop, release) and showing, hiding and toggling it. It also covers adding, invalidating
 * and clearing danmaku, and access to the config, current time, size, view and click listener.
 * Callers register a DrawHandler.Callback through setCallback, and the THREAD_TYPE constants are
 * the codes that setDrawingThreadType accepts.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller;

import android.view.View;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDanmakus;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android.DanmakuContext;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuClickListener;

public interface ICanvasView {

    /**
     * The codes 0 to 3 select normal priority, main-thread, high priority or low priority drawing.
     */
    int THREAD_TYPE_NORMAL_PRIORITY = 0;
    int THREAD_TYPE_MAIN_THREAD = 1;
    int THREAD_TYPE_HIGH_PRIORITY = 2;
    int THREAD_TYPE_LOW_PRIORITY = 3;

    boolean isPrepared();

    boolean isPaused();

    boolean isHardwareAccelerated();

    void setDrawingThreadType(int type);

    void addDanmaku(BaseDanmaku danmkau);

    IDanmakus getCurrentVisibleDanmakus();

    void setCallback(DrawHandler.Callback callback);

    long getCurrentTime();

    DanmakuContext getConfig();

    View getView();

    int getWidth();

    int getHeight();

    void setVisibility(int visibility);

    boolean isShown();

    void prepare(DanmakuContext danmakuContext);

    void seekTo(Long ms);

    void start();

    void start(long position);

    void stop();

    void pause();

    void resume();

    void release();

    void toggle();

    void show();

    void hide();

    void showAndResumeDrawTask(Long position);

    long hideAndPauseDrawTask();


    void clearDanmakusOnScreen();

    void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure);

    /**
     * The flag chooses whether the danmaku already on screen are cleared as well.
     */
    void removeAllDanmakus(boolean isClearDanmakusOnScreen);

    IDanmuClickListener getClickListener();
}
