/*
 * Writes an action's small-test-server flag into YYState. A flipped flag yields a new state copied
 * from the old one with that field set; otherwise the old instance comes back.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction;
import com.yy.mobile.model.Reducer;

public class YYState_UseSmallTestServerReduce implements Reducer<YYState,YYState_UseSmallTestServerAction>{

	@Override
	public Class<YYState_UseSmallTestServerAction> getActionClass() {
		return YYState_UseSmallTestServerAction.class;
	}

	@Override
	public YYState reduce(YYState_UseSmallTestServerAction useSmallTestServerAction,YYState oldState) {
		synchronized (YYState_UseSmallTestServerReduce.class) {
			// Returning oldState itself tells AbstractStore.reduce nothing changed, so no event is
			// published; a null action or the same flag takes that path.
			if (useSmallTestServerAction != null && oldState.isUseSmallTestServer() != useSmallTestServerAction.isUseSmallTestServer()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setUseSmallTestServer(useSmallTestServerAction.isUseSmallTestServer());
				return builder.build();
			}
		}
		return oldState;
	}
}
