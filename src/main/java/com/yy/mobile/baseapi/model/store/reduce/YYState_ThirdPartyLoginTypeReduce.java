/*
 * Reducer for the third-party login type: reduce leaves preState untouched when the action is null
 * or carries a type equal by !=, and otherwise returns a fresh YYState built from preState with
 * only that field set.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ThirdPartyLoginTypeAction;
import com.yy.mobile.model.Reducer;

public class YYState_ThirdPartyLoginTypeReduce implements Reducer<YYState, YYState_ThirdPartyLoginTypeAction> {

    @Override
    public Class<YYState_ThirdPartyLoginTypeAction> getActionClass() {
        return YYState_ThirdPartyLoginTypeAction.class;
    }

    @Override
    public YYState reduce(YYState_ThirdPartyLoginTypeAction action, YYState preState) {
        synchronized (YYState_ThirdPartyLoginTypeReduce.class) {
            if (action != null) {
                if (preState.getThirdPartyLoginType() != action.getThirdPartyLoginType()) {
                    // The builder is seeded with preState before the login type is set, so the
                    // result starts from the old state rather than from a blank one.
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setThirdPartyLoginType(action.getThirdPartyLoginType());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
