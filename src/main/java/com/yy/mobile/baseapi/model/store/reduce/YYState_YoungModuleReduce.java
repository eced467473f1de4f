/*
 * Reducer for the young-module flag: getActionClass names its action type, and reduce writes the
 * action's flag into a Builder copy of preState when the two booleans differ.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_YoungModuleAction;
import com.yy.mobile.model.Reducer;

public class YYState_YoungModuleReduce implements Reducer<YYState, YYState_YoungModuleAction> {

    @Override
    public Class<YYState_YoungModuleAction> getActionClass() {
        return YYState_YoungModuleAction.class;
    }

    @Override
    public YYState reduce(YYState_YoungModuleAction action, YYState preState) {
        synchronized (YYState_YoungModuleReduce.class) {
            // A null action goes straight to returning preState. A non-null action needs a
            // non-null preState for the comparison.
            if (action != null) {
                if (preState.isYoungModule() != action.isYoungModule()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setYoungModule(action.isYoungModule());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
