/*
 * Writes an action's start sub-type into YYState. A differing number yields a new state copied
 * from the old one with that field changed; otherwise the old instance comes back.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartSubTypeAction;
import com.yy.mobile.model.Reducer;

public class YYState_StartSubTypeReduce implements Reducer<YYState,YYState_StartSubTypeAction>{

	@Override
	public Class<YYState_StartSubTypeAction> getActionClass() {
		return YYState_StartSubTypeAction.class;
	}

	@Override
	public YYState reduce(YYState_StartSubTypeAction startSubTypeAction,YYState oldState) {
		synchronized (YYState_StartSubTypeReduce.class) {
			// Example: old 2, action 2 gives oldState back and AbstractStore publishes nothing;
			// action 3 builds a new state. A null action also keeps oldState.
			if (startSubTypeAction != null && oldState.getStartSubType() != startSubTypeAction.getStartSubType()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setStartSubType(startSubTypeAction.getStartSubType());
				return builder.build();
			}
		}
		return oldState;
	}
}
