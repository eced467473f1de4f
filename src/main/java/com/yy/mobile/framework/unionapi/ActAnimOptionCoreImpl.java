package com.yy.mobile.framework.unionapi;

import android.content.Context;

import androidx.core.app.ActivityOptionsCompat;

import com.yy.mobile.baseapi.R;

/**
 * Transitions from the app's own anim resources: slides from the right, the live room slides
 * up from the bottom, and fades.
 */
public class ActAnimOptionCoreImpl implements IActAnimOptionCore {

    @Override
    public ActivityOptionsCompat slideOption(Context context) {
        // Enters from the right while the old screen leaves to the left, so both move together.
        return ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public ActivityOptionsCompat liveRoomSlideOption(Context context) {
        // The room slides up from the bottom while the screen below stays in place.
        return ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.stay);
    }

    @Override
    public ActivityOptionsCompat liveRoomFadeOption(Context context) {
        // The room fades in over a screen that stays put.
        return ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in, R.anim.stay);
    }

    @Override
    public ActivityOptionsCompat fadeOption(Context context) {
        // Both screens fade, the new in and the old out.
        return ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out);
    }
}
