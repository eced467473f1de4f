/*
 * Minimal concrete BaseDanmaku. The constructor ignores its text, layout and setTop do nothing,
 * every edge getter and getType return 0, and isShown always returns false whatever the visibility
 * flags say.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDisplayer;

/**
 * 礼物类，Model数据对象，包含礼物所有数据类型
 * 构造函数，内部数据分配
 */
public class Danmaku extends BaseDanmaku {

    public Danmaku(CharSequence text) {
    }

    @Override
    public void layout(IDisplayer disPlayer, float left, float top, float scaleX, float scaleY) {

    }

    @Override
    public float getLeft() {
        return 0;
    }

    @Override
    public float getTop() {
        return 0;
    }

    @Override
    public void setTop(float top) {

    }

    @Override
    public float getRight() {
        return 0;
    }

    @Override
    public float getBottom() {
        return 0;
    }

    @Override
    public boolean isShown() {
        return false;
    }

    public int getType() {
        return 0;
    }

}
