package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model;

/**
 * Generations shared by all bullets of a view: bumping one makes every bullet stamped with an
 * older value stale (re-measured, or hidden).
 */
public class GlobalFlagValues {

    /**
     * Both start at 0; clearDanmakusOnScreen bumps visibleRestFlag.
     */
    public int measureRestFlag = 0;
    public int visibleRestFlag = 0;
}
