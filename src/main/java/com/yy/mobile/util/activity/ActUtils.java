package com.yy.mobile.util.activity;

import android.app.Activity;
import android.content.Context;

public class ActUtils {

    /**
     * A null context, or an activity that is finishing or destroyed, cannot host UI.
     */
    public static boolean checkContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Any other non-null context is taken as able to host UI.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
