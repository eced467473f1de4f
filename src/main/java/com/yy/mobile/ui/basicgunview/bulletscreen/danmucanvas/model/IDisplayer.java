package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;

/**
 * Where bullets are measured and drawn.
 */
public interface IDisplayer {

    /**
     * @return the number of bullets drawn
     */
    int draw(BaseDanmaku danmaku);

    /**
     * fromWorkerThread says whether the caller is off the UI thread; CanvasView passes false.
     */
    void measure(BaseDanmaku danmaku, boolean fromWorkerThread);

    int getWidth();

    int getHeight();

    float getDensity();

    void setSize(int width, int height);
}
