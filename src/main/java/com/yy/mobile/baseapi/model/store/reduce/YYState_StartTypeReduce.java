/*
 * Writes an action's start type into YYState. A differing number yields a new state copied from
 * the old one with that field set; otherwise the old instance comes back.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_StartTypeAction;
import com.yy.mobile.model.Reducer;

public class YYState_StartTypeReduce implements Reducer<YYState,YYState_StartTypeAction>{

	@Override
	public Class<YYState_StartTypeAction> getActionClass() {
		return YYState_StartTypeAction.class;
	}

	@Override
	public YYState reduce(YYState_StartTypeAction startTypeAction,YYState oldState) {
		synchronized (YYState_StartTypeReduce.class) {
			// Returning oldState itself means no change to AbstractStore.reduce, so no event is
			// published; a null action or equal number takes that path.
			if (startTypeAction != null && oldState.getStartType() != startTypeAction.getStartType()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setStartType(startTypeAction.getStartType());
				return builder.build();
			}
		}
		return oldState;
	}
}
