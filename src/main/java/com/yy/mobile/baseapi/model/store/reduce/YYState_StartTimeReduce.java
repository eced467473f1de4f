/*
 * Reducer for the start-time field that pairs getActionClass with a reduce returning either
 * preState itself or a Builder copy that carries the action's start time.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartTimeAction;
import com.yy.mobile.model.Reducer;

public class YYState_StartTimeReduce implements Reducer<YYState, YYState_StartTimeAction> {

    @Override
    public Class<YYState_StartTimeAction> getActionClass() {
        return YYState_StartTimeAction.class;
    }

    @Override
    public YYState reduce(YYState_StartTimeAction action, YYState preState) {
        // The lock is this class object, so calls to this reducer run one at a time. Other
        // reducers lock their own classes and are not blocked by it.
        synchronized (YYState_StartTimeReduce.class) {
            if (action != null) {
                if (preState.getStartTime() != action.getStartTime()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setStartTime(action.getStartTime());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
