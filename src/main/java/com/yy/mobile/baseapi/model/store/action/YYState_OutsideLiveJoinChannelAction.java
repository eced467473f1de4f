/*
 * Immutable state action carrying a boolean that marks whether the channel was entered from an
 * outside live broadcast.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

/**
 *  是否从外部直播进入频道
 * */
public class YYState_OutsideLiveJoinChannelAction implements StateAction {
    private static final String TAG = "YYState_OutsideLiveJoinChannelAction";

    public YYState_OutsideLiveJoinChannelAction(boolean outsideLiveJoinChannel) {
        mOutsideLiveJoinChannel = outsideLiveJoinChannel;
    }

    private final boolean mOutsideLiveJoinChannel;

    public boolean isOutsideLiveJoinChannel() {
        return mOutsideLiveJoinChannel;
    }

    /**
     * Returns a literal equal to the class's full name, so moving or renaming the class needs this
     * string changed to match.
     */
    @Override
    public String getActionTypeName() {
        return "com.yy.mobile.baseapi.model.store.action.YYState_OutsideLiveJoinChannelAction";
    }
}
