/*
 * Draws one frame of danmaku and prunes the items that are no longer visible. For each item in the
 * collection, draw first re-lays it out with the context's offset and a line height. It then
 * either draws and counts the item, or hides it, removes it from the collection and releases its
 * bitmap. The returned RenderingState is one reused instance, reset at the start of each call, so
 * callers must read it before the next draw.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.renderer.android;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDanmakus;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDisplayer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android.DanmakuContext;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.renderer.IRenderer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.renderer.Renderer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.BitMapPool;

import java.util.Iterator;

public class DanmakuRenderer extends Renderer {
    private final IRenderer.RenderingState mRenderingState = new IRenderer.RenderingState();
    private final DanmakuContext mDanmakuContext;

    public DanmakuRenderer(DanmakuContext context) {
        mDanmakuContext = context;
    }

    /**
     * Re-lays the item at its current left edge and at the Y that getYByPos gives for the display
     * density.
     */
    public void fix(BaseDanmaku drawItem, final IDisplayer disp, float detalOffset, float lineHeigit) {
        // fix danmaku position
        drawItem.layout(disp, drawItem.getLeft(), drawItem.getYByPos(disp.getDensity()), detalOffset,lineHeigit);
    }

    @Override
    public IRenderer.RenderingState draw(final IDisplayer disp, final IDanmakus danmakus, final long startRenderTime) {
        mRenderingState.reset();
        final Iterator<BaseDanmaku> itr = danmakus.getItems().iterator();
        BaseDanmaku drawItem = null;
        while (itr.hasNext()) {
            drawItem = itr.next();

            // Items not yet measured use the context's default height. For example, a paintHeight
            // of 0, a default of 108 px and a line space of 10 give a line height of 118.
            if (drawItem.paintHeight <= 0)
                fix(drawItem, disp, mDanmakuContext.getDetalOffset(),mDanmakuContext.getDanmuHeight()+mDanmakuContext.getLineSpace());
            else
                fix(drawItem, disp, mDanmakuContext.getDetalOffset(),drawItem.paintHeight+mDanmakuContext.getLineSpace());

            if (drawItem.isOutside() || !drawItem.isShown()) {
                drawItem.setVisibility(false);
                // Removal goes through the iterator, which lets the loop drop items while it is
                // still iterating.
                itr.remove();
                // A pooled bitmap is only marked free for reuse, while a cache outside the pool is
                // recycled and dropped.
                if (drawItem.poolPos != -1) {
                    BitMapPool.getInstance().setPosNoUse(drawItem.poolPos);
                }else if(drawItem.cache!= null){
                    drawItem.cache.recycle();
                    drawItem.cache = null;
                }
                continue;
            }

            drawItem.draw(disp);
            mRenderingState.addTotalCount(1);

        }

        // update rendering state
        mRenderingState.nothingRendered = mRenderingState.totalDanmakuCount == 0;

        return mRenderingState;
    }
}
