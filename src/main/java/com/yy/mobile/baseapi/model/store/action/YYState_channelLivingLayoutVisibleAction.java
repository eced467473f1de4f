/*
 * Immutable state action carrying a boolean that marks whether the live layout on the channel page
 * is visible.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 * 频道页直播布局是否可见
 */
public class YYState_channelLivingLayoutVisibleAction implements StateAction {
    private static final String TAG = "YYState_channelLivingLayoutVisibleAction";

    public YYState_channelLivingLayoutVisibleAction(boolean channelLivingLayoutVisible) {
        mchannelLivingLayoutVisible = channelLivingLayoutVisible;
    }

    private final boolean mchannelLivingLayoutVisible;

    public boolean ischannelLivingLayoutVisible() {
        return mchannelLivingLayoutVisible;
    }


    /**
     * Returns a literal equal to the class's full name, including its lowercase prefix, so it must
     * change if the class is renamed.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_channelLivingLayoutVisibleAction";
    }
}
