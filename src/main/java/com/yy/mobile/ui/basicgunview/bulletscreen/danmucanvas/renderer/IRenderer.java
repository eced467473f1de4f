/*
 * Contract for drawing one frame of bullets onto a displayer, with RenderingState as the tally for
 * that frame.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.renderer;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDanmakus;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDisplayer;

/**
 * Draws one frame of bullets.
 */
public interface IRenderer {

    RenderingState draw(IDisplayer disp, IDanmakus danmakus, long startRenderTime);

    /**
     * What the last frame drew.
     */
    class RenderingState {
        public int totalDanmakuCount;
        public boolean nothingRendered;

        public void reset() {
            totalDanmakuCount = 0;
            nothingRendered = false;
        }

        public void addTotalCount(int count) {
            // Adds to the running count; two draws that return 1 each give 2.
            totalDanmakuCount += count;
        }
    }
}
