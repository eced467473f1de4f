/*
 * Declares what a danmaku view offers to its callers: open and close it, tune line count, spacing,
 * speed, fps, alpha and draw time, and send GunNewPower items tagged with a source code. It also
 * attaches the view to a container with RelativeLayout params or removes it, and passes on pause,
 * resume and destroy calls.
 */
package com.yy.mobile.ui.basicgunview;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.mobile.ui.basicgunview.newgunpower.GunNewPower;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuClickListener;
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuOpenStatus;

import java.util.HashMap;

/**
 * <p>全局弹幕实现方式</p>
 */
public interface IDanmukuView {

    void setOpenView();

    void setCloseView();

    boolean onDanmuSwitch();

    void setLines(int lines);

    int getLines();

    void setLineSpace(int space);

    void setSpeed(float speed);

    void setFps(int fps);

    void sendGunPower(GunNewPower gunPower, int from);

    void queryDanmuOpenStatus(IDanmuOpenStatus listener);

    void setOnClickListener(IDanmuClickListener listener);

    void setScreenWidth(float width);

    void setVisibility(int visibility);

    void setDrawTime(int duration);

    void onDestory();

    void onPause();

    void onResume();

    void showView(ViewGroup container, RelativeLayout.LayoutParams params);

    void hideView(ViewGroup container);

    /**
     * getLevelMap returns Integer-to-Integer pairs, and setLevelMap takes the same two ints, an
     * index and a level.
     */
    HashMap<Integer, Integer> getLevelMap();

    void setLevelMap(int index, int level);

    void setDanMuAlpha(int alpha);
}
