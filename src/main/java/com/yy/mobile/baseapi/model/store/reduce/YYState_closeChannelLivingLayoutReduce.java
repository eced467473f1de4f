/*
 * Reducer for the close-channel-living-layout flag: getActionClass names its action, and reduce
 * returns a Builder copy of preState carrying the action's flag, or preState itself when the flag
 * is unchanged or the action is null.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_closeChannelLivingLayoutAction;
import com.yy.mobile.model.Reducer;

public class YYState_closeChannelLivingLayoutReduce
        implements Reducer<YYState, YYState_closeChannelLivingLayoutAction> {

    @Override
    public Class<YYState_closeChannelLivingLayoutAction> getActionClass() {
        return YYState_closeChannelLivingLayoutAction.class;
    }

    @Override
    public YYState reduce(YYState_closeChannelLivingLayoutAction action, YYState preState) {
        // Each reducer class locks on itself, so this lock orders calls to this reducer only and
        // not calls to other reducers.
        synchronized (YYState_closeChannelLivingLayoutReduce.class) {
            if (action != null) {
                if (preState.iscloseChannelLivingLayout() != action.iscloseChannelLivingLayout()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setcloseChannelLivingLayout(action.iscloseChannelLivingLayout());
                    return builder.build();
                }

            }
            return preState;
        }
    }

}
