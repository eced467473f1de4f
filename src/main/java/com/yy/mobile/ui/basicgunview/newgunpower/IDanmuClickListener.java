package com.yy.mobile.ui.basicgunview.newgunpower;

import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku;

/**
 * Told which bullet was tapped.
 */
public interface IDanmuClickListener {

    /**
     * Called on the touch down, with the first bullet under the finger.
     */
    void onDanmuClick(BaseDanmaku danmaku);
}
