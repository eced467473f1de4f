/*
 * Animates a vertical switch to the previous or next item, or restores layout.
 */
package com.yy.mobile.baseapi.verticalswitch.animation;

public interface IMoveAnimation {

    public void moveToPre(AnimParam param);

    public void moveToNext(AnimParam param);

    public void restoreLayout(AnimParam param);
}
