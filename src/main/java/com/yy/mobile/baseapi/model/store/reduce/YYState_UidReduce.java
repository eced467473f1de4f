/*
 * Reducer for the uid field. It returns preState itself for a null or unchanged action, and
 * otherwise a Builder copy that holds the action's uid.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_UidAction;
import com.yy.mobile.model.Reducer;

public class YYState_UidReduce implements Reducer<YYState, YYState_UidAction> {

    @Override
    public Class<YYState_UidAction> getActionClass() {
        return YYState_UidAction.class;
    }

    @Override
    public YYState reduce(YYState_UidAction action, YYState preState) {
        // Synchronizing on this class makes concurrent reduce calls for uid actions run one after
        // another.
        synchronized (YYState_UidReduce.class) {
            if (action != null) {
                if (preState.getUid() != action.getUid()) {
                    YYState.Builder builder = new YYState.Builder(preState);
                    builder.setUid(action.getUid());
                    return builder.build();
                }
            }
            return preState;
        }
    }

}
