/*
 * Reducer for the start-up state field: getActionClass names its action, and reduce puts the
 * action's start-up state into a Builder copy of preState.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartUpStateAction;
import com.yy.mobile.model.Reducer;

public class YYState_StartUpStateReduce implements Reducer<YYState, YYState_StartUpStateAction> {

    @Override
    public Class<YYState_StartUpStateAction> getActionClass() {
        return YYState_StartUpStateAction.class;
    }

    @Override
    public YYState reduce(YYState_StartUpStateAction action, YYState preState) {
        synchronized (YYState_StartUpStateReduce.class) {
            // A null action changes nothing. Otherwise preState must be non-null, because its
            // getter is called before any copy is made.
            if (action != null) {
                if (preState.getStartUpState() != action.getStartUpState()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setStartUpState(action.getStartUpState());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
