/*
 * Each method builds the ActivityOptionsCompat for one transition from the given context;
 * ActAnimOptionCoreImpl backs them with anim resources.
 */
package com.yy.mobile.framework.unionapi;

import android.content.Context;

import androidx.core.app.ActivityOptionsCompat;

/**
 * The transitions the app starts activities with.
 */
public interface IActAnimOptionCore {

    ActivityOptionsCompat slideOption(Context context);

    ActivityOptionsCompat liveRoomSlideOption(Context context);

    ActivityOptionsCompat liveRoomFadeOption(Context context);

    ActivityOptionsCompat fadeOption(Context context);
}
