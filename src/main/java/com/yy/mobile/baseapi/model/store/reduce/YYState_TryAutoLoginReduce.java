/*
 * Reducer for the try-auto-login flag: reduce writes the flag into a Builder copy of preState only
 * when the action's boolean differs, and getActionClass identifies the action it handles.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_TryAutoLoginAction;
import com.yy.mobile.model.Reducer;

public class YYState_TryAutoLoginReduce implements Reducer<YYState, YYState_TryAutoLoginAction> {

    @Override
    public Class<YYState_TryAutoLoginAction> getActionClass() {
        return YYState_TryAutoLoginAction.class;
    }

    @Override
    public YYState reduce(YYState_TryAutoLoginAction action, YYState preState) {
        synchronized (YYState_TryAutoLoginReduce.class) {
            if (action != null) {
                // For example, a preState of false and an action of true build a new state holding
                // true, while true and true return preState.
                if (preState.isTryAutoLogin() != action.isTryAutoLogin()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setTryAutoLogin(action.isTryAutoLogin());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
