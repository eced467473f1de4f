/*
 * Exposes a canvas host's readiness, size, context and acceleration state, plus its draw and clear
 * actions.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.controller;

import android.content.Context;

public interface ICanvasViewController {

    boolean isViewReady();

    int getWidth();

    int getHeight();

    Context getContext();

    long drawDanmukus();

    void clear();

    boolean isHardwareAccelerated();

}
