/*
 * Shows a drawable resource in a RecycleImageView, doing nothing when the view is null.
 */
package com.yy.mobile.imageloader;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;

public class ImageUtil {

    public static void loadImageResource(int resId, RecycleImageView view, ImageConfig config) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
}
