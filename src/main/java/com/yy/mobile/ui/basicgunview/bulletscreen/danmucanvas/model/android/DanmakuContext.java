/*
 * Holds the shared settings for the bullet-screen canvas and owns its displayer. Outside code gets
 * an instance only through create(). The private constructor builds an AndroidDisplayer bound to
 * this context, so danmaku width comes from that displayer. Height is a fixed 36dp unless the
 * public field is changed. The renderer reads the offset, line spacing and height on every draw,
 * so changes take effect on the next frame.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.android;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.AbsDisplayer;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.GlobalFlagValues;
import com.yy.mobile.util.ScreenUtil;

public class DanmakuContext {
    public static final int defaultLines = 3;

    public final GlobalFlagValues mGlobalFlagValues = new GlobalFlagValues();

    public int defaultdanmuHeight = ScreenUtil.getInstance().dip2px(36);
    private final AbsDisplayer mDisplayer;

    private int mLines = defaultLines;

    private float detalOffset;
    private float lineSpace;

    private DanmakuContext() {
        mDisplayer = new AndroidDisplayer(this);
    }

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public AbsDisplayer getDisplayer() {
        return mDisplayer;
    }

    public float getDetalOffset() {
        return detalOffset;
    }

    public void setDetalOffset(float detalOffset) {
        this.detalOffset = detalOffset;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public int getDanmuWidth() {
        return mDisplayer.getWidth();
    }

    public int getDanmuHeight() {
        return defaultdanmuHeight;
    }

    public int getLines() {
        return mLines;
    }

    public void setLines(int lines) {
        this.mLines = lines;
    }
}
