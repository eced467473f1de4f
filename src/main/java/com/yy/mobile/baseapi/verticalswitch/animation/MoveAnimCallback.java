/*
 * Receives the animation's parameters once a move animation has finished.
 */
package com.yy.mobile.baseapi.verticalswitch.animation;

public interface MoveAnimCallback {

    public void onAnimationEnd(AnimParam param);

}
