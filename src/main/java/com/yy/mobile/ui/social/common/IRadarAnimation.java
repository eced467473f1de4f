package com.yy.mobile.ui.social.common;

/**
 * 雷达View需实现的接口
 */
public interface IRadarAnimation {

    /**
     * 雷达View开始动画
     */
    public void startRadarAnimation();

    /**
     * Make the radar objs (maybe view) to be visible when the animation start .Maybe is a workaround.
     */
    public void makeRadarViewsVisible();

    /**
     * 雷达View取消动画
     */
    public void stopRadarAnimation();

    /**
     * Reports whether the animation has been started and not yet stopped or released.
     */
    public boolean isRadarAnimationRunning();

    /**
     * 释放雷达中View所带的部分Bitmap等资源
     */
    public void onReleaseRadarResource();

}
