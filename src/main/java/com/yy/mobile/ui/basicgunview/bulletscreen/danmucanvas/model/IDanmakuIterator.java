/*
 * Cursor over danmaku items that can remove the current item and be reset to start over.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.model;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;

public interface IDanmakuIterator {

    boolean hasNext();

    BaseDanmaku next();

    void remove();

    void reset();
}
