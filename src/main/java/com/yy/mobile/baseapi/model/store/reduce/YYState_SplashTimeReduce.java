/*
 * Reducer for the splash-time field: reduce copies preState through YYState.Builder, replaces only
 * the splash time with the action's value and builds a new state, while getActionClass names the
 * action type it accepts.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_SplashTimeAction;
import com.yy.mobile.model.Reducer;

public class YYState_SplashTimeReduce implements Reducer<YYState, YYState_SplashTimeAction> {

    @Override
    public Class<YYState_SplashTimeAction> getActionClass() {
        return YYState_SplashTimeAction.class;
    }

    @Override
    public YYState reduce(YYState_SplashTimeAction action, YYState preState) {
        synchronized (YYState_SplashTimeReduce.class) {
            if (action != null) {
                // When the values are equal, for example 5 and 5, this falls through and returns
                // preState itself, so no copy is made.
                if (preState.getSplashTime() != action.getSplashTime()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setSplashTime(action.getSplashTime());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
