/*
 * Stores the logined count from an action into the state. The count is taken as given, not
 * incremented, and a matching count returns oldState unchanged.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_LoginedCountAction;
import com.yy.mobile.model.Reducer;

public class YYState_LoginedCountReduce implements Reducer<YYState,YYState_LoginedCountAction>{

	@Override
	public Class<YYState_LoginedCountAction> getActionClass() {
		return YYState_LoginedCountAction.class;
	}

	@Override
	public YYState reduce(YYState_LoginedCountAction loginedCountAction,YYState oldState) {
		synchronized (YYState_LoginedCountReduce.class) {
			// Example: with count 3 in the state, an action carrying 4 gives a new state holding
			// 4; a second action with 4 returns that state as is.
			if (loginedCountAction != null && oldState.getLoginedCount() != loginedCountAction.getLoginedCount()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setLoginedCount(loginedCountAction.getLoginedCount());
				return builder.build();
			}
		}
		return oldState;
	}
}
