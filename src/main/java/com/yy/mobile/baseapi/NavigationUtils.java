/*
 * Starts activities with transition animations supplied by the IActAnimOptionCore that DartsApi
 * looks up. Each method fetches an ActivityOptionsCompat for one style (slide, live-room slide,
 * live-room fade or fade), turns it into a bundle and passes it to ActivityCompat. ActivityCompat
 * then starts a single activity, a stack of activities or an activity for result. Any Throwable
 * raised while starting is caught and logged under TAG, so the call returns normally to the
 * caller.
 */
package com.yy.mobile.baseapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.framework.unionapi.IActAnimOptionCore;
import com.yy.mobile.util.log.MLog;

public class NavigationUtils {
    private static final String TAG = "NavigationUtils";

    /**
     * 右向左滑
     */
    public static void slideStartActivity(Context context, Intent intent) {
        // The options come from the shared animation core, and slideOption is also used by
        // slideStartActivityForResult, so both methods give the same right-to-left transition.
        ActivityOptionsCompat options = DartsApi.getDartsNullable(IActAnimOptionCore.class).slideOption(context);
        try {
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } catch (Throwable ex) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", ex);
        }
    }

    /**
     * 底向顶滑
     */
    public static void slideStartLiveTemplateActivity(Context context, Intent intent) {
        ActivityOptionsCompat options = DartsApi.getDartsNullable(IActAnimOptionCore.class).liveRoomSlideOption(context);
        try {
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } catch (Throwable ex) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", ex);
        }
    }

    /**
     * 渐隐渐现
     */
    public static void fadeStartLiveTemplateActivity(Context context, Intent intent) {
        ActivityOptionsCompat options = DartsApi.getDartsNullable(IActAnimOptionCore.class).liveRoomFadeOption(context);
        try {
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } catch (Throwable ex) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", ex);
        }
    }

    /**
     * 右向左滑 for result
     */
    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        ActivityOptionsCompat options = DartsApi.getDartsNullable(IActAnimOptionCore.class).slideOption(context);
        try {
            // The context is cast to Activity because only an activity can receive a result.
            // Passing any other Context throws ClassCastException inside the try, and the catch
            // block logs it.
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, options.toBundle());
        } catch (Throwable ex) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", ex);
        }
    }

    /**
     * 渐隐渐出
     */
    public static void fadeStartActivity(Context context, Intent intent) {
        ActivityOptionsCompat options = DartsApi.getDartsNullable(IActAnimOptionCore.class).fadeOption(context);
        try {
            ActivityCompat.startActivity(context, intent, options.toBundle());
        } catch (Throwable ex) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", ex);
        }
    }

    /**
     * 渐隐渐出
     */
    public static void fadeStartActivities(Context context, Intent[] intent) {
        ActivityOptionsCompat options = DartsApi.getDartsNullable(IActAnimOptionCore.class).fadeOption(context);
        try {
            // All the intents are started in one call with a single options bundle, so the fade
            // belongs to the launch as a whole.
            ActivityCompat.startActivities(context, intent, options.toBundle());
        } catch (Throwable ex) {
            MLog.error(TAG, "[kaede][start activity exception] parcel data too large!", ex);
        }
    }
}
