package com.yy.mobile.baseapi.verticalswitch.animation;

/**
 * What a move animation of the vertical switch works on.
 */
public class AnimParam {
}
