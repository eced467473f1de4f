package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.view;

import android.view.MotionEvent;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller.ICanvasView;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuClickListener;

/**
 * Finds the bullet under a touch and tells the view's click listener. The overlay does not
 * consume touches, so the bullet is found when the finger goes down.
 */
public class DanmakuTouchHelper {

    private final ICanvasView mView;

    private DanmakuTouchHelper(ICanvasView view) {
        mView = view;
    }

    public static DanmakuTouchHelper instance(ICanvasView view) {
        return new DanmakuTouchHelper(view);
    }

    public boolean onTouchEvent(MotionEvent event) {
        IDanmuClickListener listener = mView.getClickListener();
        // Only ACTION_DOWN is hit-tested, and nothing at all without a listener. Returning false
        // lets the touch go on to the views underneath.
        if (event.getAction() != MotionEvent.ACTION_DOWN || listener == null) {
            return false;
        }
        // The first shown bullet whose bounds hold the point wins. Bounds are inclusive on every
        // edge, so a touch on an edge shared by two bullets goes to the earlier item.
        for (BaseDanmaku danmaku : mView.getCurrentVisibleDanmakus().getItems()) {
            if (danmaku.isShown() && event.getX() >= danmaku.getLeft() && event.getX() <= danmaku.getRight()
                    && event.getY() >= danmaku.getTop() && event.getY() <= danmaku.getBottom()) {
                listener.onDanmuClick(danmaku);
                return true;
            }
        }
        return false;
    }
}
