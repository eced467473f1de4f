/*
 * Carries one ChannelState for YYState_ChannelStateReduce, whose getActionClass names this class,
 * so AbstractStore routes the action to that reducer.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.garvato.core.channel.ChannelState;

import com.yy.mobile.model.StateAction;

public class YYState_ChannelStateAction implements StateAction {
    private static final String TAG = "YYState_ChannelStateAction";

    public YYState_ChannelStateAction(ChannelState channelState) {
        mChannelState = channelState;
    }

    private final ChannelState mChannelState;

    public ChannelState getChannelState() {
        return mChannelState;
    }

    @Override
    public String getActionTypeName() {
        // This text equals the class's full name, which is also what the default
        // Action.getActionTypeName would give.
        return "com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction";
    }
}
