/*
 * Reducer for the channel living layout visibility flag: reduce compares the flag in preState with
 * the action's flag. It returns preState when they match or the action is null, and otherwise
 * builds a new YYState from preState with the action's flag.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_channelLivingLayoutVisibleAction;
import com.yy.mobile.model.Reducer;

public class YYState_channelLivingLayoutVisibleReduce
        implements Reducer<YYState, YYState_channelLivingLayoutVisibleAction> {

    @Override
    public Class<YYState_channelLivingLayoutVisibleAction> getActionClass() {
        return YYState_channelLivingLayoutVisibleAction.class;
    }

    @Override
    public YYState reduce(YYState_channelLivingLayoutVisibleAction action, YYState preState) {
        synchronized (YYState_channelLivingLayoutVisibleReduce.class) {
            if (action != null) {
                // For example, visible set to true in preState and false in the action gives a new
                // state with false.
                if (preState.ischannelLivingLayoutVisible() != action.ischannelLivingLayoutVisible()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setchannelLivingLayoutVisible(action.ischannelLivingLayoutVisible());
                    return builder.build();
                }

            }
            return preState;
        }
    }

}
