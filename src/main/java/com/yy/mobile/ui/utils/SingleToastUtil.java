/*
 * Keeps the last toast in a static field so that each new message cancels the previous one before
 * it shows. Every toast is built on the application context.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

/**
 * Shows one toast at a time: a new one replaces the one showing.
 */
public class SingleToastUtil {

    private static Toast sToast;

    public static void showToast(Context context, int resId) {
        // The resource id is resolved with the caller's context before the text is handed on.
        showToast(context, context.getString(resId));
    }

    public static void showToast(String text) {
        showToast(BasicConfig.getInstance().getAppContext(), text);
    }

    private static void showToast(Context context, String text) {
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context keeps the static toast from holding on to an activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
