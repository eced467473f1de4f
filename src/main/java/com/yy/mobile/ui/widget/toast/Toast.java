/*
 * Two makeText overloads pass straight to android.widget.Toast, one for text and one for a string
 * resource id. They return the platform toast unshown, so the caller must call show.
 */
package com.yy.mobile.ui.widget.toast;

import android.content.Context;

/**
 * The app's toast, shown through the platform's.
 */
public class Toast {

    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        return android.widget.Toast.makeText(context, text, duration);
    }

    public static android.widget.Toast makeText(Context context, int resId, int duration) {
        return android.widget.Toast.makeText(context, resId, duration);
    }
}
