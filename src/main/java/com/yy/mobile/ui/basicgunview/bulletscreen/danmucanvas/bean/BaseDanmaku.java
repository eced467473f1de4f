/*
 * Abstract base for one danmaku item: content, sender, position, cached bitmap and measured size,
 * with drawing and measuring handed to an IDisplayer. Subclasses supply the geometry through
 * layout and the edge getters. Visibility and measurement are tied to a shared GlobalFlagValues.
 * An item counts as shown only while its saved visible flag equals the global one, so changing the
 * global flag hides every item that saved the old value.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean;

import android.graphics.Bitmap;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.GlobalFlagValues;
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model.IDisplayer;

/**
 * 禮物類  
 *
 */
public abstract class BaseDanmaku {

    public static final int INVISIBLE = 0;
    public static final int VISIBLE = 1;
    public static final String DANMAKU_BR_CHAR = "/n";
    /**
     * y軸上的位置
     */
    public int yPosition = 0;
    public String content = "";
    public long senderUid;
    public long gunId;
    public int poolPos = -1;
    public long time;
    public int padding = 0;
    /**
     * A negative paintWidth marks the item as not yet measured, and isOutside treats that as
     * outside.
     */
    public float paintWidth = -1f;
    public float paintHeight = -1f;
    public int index; // cache index, for danmaku cache manager
    public int visibility;
    public int measureResetFlag = 0;
    public Bitmap cache;
    public GlobalFlagValues flags = null;
    private int visibleResetFlag = 0;


    public BaseDanmaku() {

    }

    public int draw(IDisplayer disPlayer) {
        return disPlayer.draw(this);
    }

    /**
     * flags must be non-null before this is called. Afterwards the item records which global
     * measure flag it was sized against.
     */
    public void measure(IDisplayer disPlayer, boolean fromWorkerThread) {
        disPlayer.measure(this, fromWorkerThread);
        measureResetFlag = flags.measureRestFlag;
    }

    abstract public void layout(IDisplayer disPlayer, float left, float top, float scaleX, float scaleY);

    abstract public float getLeft();

    abstract public float getTop();

    abstract public void setTop(float top);

    abstract public float getRight();

    abstract public float getBottom();

    public boolean isShown() {
        return visibility == VISIBLE && visibleResetFlag == flags.visibleRestFlag;
    }


    /**
     * True once the item has scrolled fully past the left edge. For example, with paintWidth 200,
     * left -250 gives true and left -150 gives false.
     */
    public boolean isTimeOut() {
        if (getLeft() < 0 && Math.abs(getLeft()) > paintWidth) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isTimeOut, but unmeasured items (paintWidth below 0) also count as outside.
     */
    public boolean isOutside() {
        return (paintWidth < 0) || (getLeft() < 0 && Math.abs(getLeft()) > paintWidth);
    }

    /**
     * Showing the item saves the current global visible flag. Hiding it only clears visibility and
     * keeps the old flag.
     */
    public void setVisibility(boolean visibility) {
        if (visibility) {
            visibleResetFlag = flags.visibleRestFlag;
            this.visibility = VISIBLE;
        } else {
            this.visibility = INVISIBLE;
        }
    }

    public void setYPos(int pos) {
        this.yPosition = pos;
    }

    /**
     * 按照坐标换算y
     * @param density
     * @return
     */
    public float getYByPos(float density){
        // Each row is 26 dp tall, so row 2 at density 3 gives 2 * 3 * 26 = 156 px.
        float result = 0;
        result = yPosition * density * 26;

        return result;
    }
}
