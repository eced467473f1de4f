/*
 * Keeps the current frame's canvas and the view size for the renderer. Measuring takes a bullet's
 * size from its cached bitmap, and drawing paints that bitmap at the bullet's left and top.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.AbsDisplayer;

/**
 * Draws each bullet's bitmap onto the canvas of the frame being drawn.
 */
public class AndroidDisplayer extends AbsDisplayer<Canvas, Paint> {

    /**
     * Bitmap filtering smooths the bitmap when it is drawn scaled.
     */
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Canvas mCanvas;
    private int mWidth;
    private int mHeight;

    public AndroidDisplayer(DanmakuContext context) {
    }

    @Override
    public Canvas getExtraData() {
        return mCanvas;
    }

    @Override
    public void setExtraData(Canvas canvas) {
        // CanvasView.onDraw sets this before each frame is drawn.
        mCanvas = canvas;
    }

    @Override
    public int draw(BaseDanmaku danmaku) {
        // Returns 0, so the caller counts nothing when there is no canvas yet, no bitmap, or a
        // recycled bitmap.
        if (mCanvas == null || danmaku.cache == null || danmaku.cache.isRecycled()) {
            return 0;
        }
        mCanvas.drawBitmap(danmaku.cache, danmaku.getLeft(), danmaku.getTop(), mPaint);
        return 1;
    }

    @Override
    public void measure(BaseDanmaku danmaku, boolean fromWorkerThread) {
        if (danmaku.cache != null) {
            // A width already set, zero or more, is kept, and only a negative width takes the
            // bitmap's width. Height always takes the bitmap's height.
            if (danmaku.paintWidth < 0) {
                danmaku.paintWidth = danmaku.cache.getWidth();
            }
            danmaku.paintHeight = danmaku.cache.getHeight();
        }
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public float getDensity() {
        // Density of the whole device display from system resources, not that of any context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
