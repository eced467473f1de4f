package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDisplayer;

/**
 * A bullet that moves from right to left: each layout moves it left by scaleX, on the row of its
 * line, rows scaleY apart.
 */
public class R2LDanmaku extends BaseDanmaku {

    private float mX;
    private float mY;

    @Override
    public void layout(IDisplayer disPlayer, float left, float top, float scaleX, float scaleY) {
        // scaleX is the step left: CanvasView passes the view's width and 0, so a new bullet
        // starts at the right edge.
        mX = left - scaleX;
        // e.g. yPosition 2 and scaleY 50 give top 100.
        mY = yPosition * scaleY;
    }

    @Override
    public float getLeft() {
        return mX;
    }

    @Override
    public float getTop() {
        return mY;
    }

    @Override
    public void setTop(float top) {
        mY = top;
    }

    @Override
    public float getRight() {
        return mX + paintWidth;
    }

    @Override
    public float getBottom() {
        return mY + paintHeight;
    }
}
