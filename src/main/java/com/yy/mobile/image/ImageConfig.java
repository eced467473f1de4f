package com.yy.mobile.image;

/**
 * How an image is loaded; the full config shows it whole.
 */
public class ImageConfig {

    /**
     * One shared instance; every call returns the same object.
     */
    private static final ImageConfig FULL = new ImageConfig();

    public static ImageConfig fullImageConfig() {
        return FULL;
    }
}
