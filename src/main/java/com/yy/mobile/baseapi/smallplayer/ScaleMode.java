package com.yy.mobile.baseapi.smallplayer;

/**
 * How the video fills its view: whole inside it, or cropped to cover it.
 */
public enum ScaleMode {
    ASPECT_FIT,
    /**
     * Fills the whole view; the parts of the video beyond its bounds are cut off.
     */
    CLIP_TO_BOUNDS
}
