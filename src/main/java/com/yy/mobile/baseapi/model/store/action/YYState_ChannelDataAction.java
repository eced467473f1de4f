/*
 * Immutable state action wrapping a ChannelData object; the reference is stored as passed and may
 * be null.
 */
package com.yy.mobile.baseapi.model.store.action;

import android.util.Log;

import com.yy.mobile.model.StateAction;
import com.garvato.core.channel.ChannelData;

public class YYState_ChannelDataAction implements StateAction {
    private static final String TAG = "YYState_ChannelDataAction";

    public YYState_ChannelDataAction(ChannelData channelData) {
        mChannelData = channelData;
    }

    private final ChannelData mChannelData;

    /**
     * Returns the stored reference even when it is null; a null only adds a debug log line, so
     * callers must still check.
     */
    public ChannelData getChannelData() {
        if (mChannelData == null) {
            Log.d(TAG, "getChannelData will return null.");
        }
        return mChannelData;
    }

    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_ChannelDataAction";
    }
}
