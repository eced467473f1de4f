/*
 * Reducer for the logged-in flag. It rebuilds the state through its Builder when a non-null action
 * carries a flag different from the current one.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_LoginedAction;
import com.yy.mobile.model.Reducer;

public class YYState_LoginedReduce implements Reducer<YYState,YYState_LoginedAction>{

	@Override
	public Class<YYState_LoginedAction> getActionClass() {
		return YYState_LoginedAction.class;
	}

	@Override
	public YYState reduce(YYState_LoginedAction loginedAction,YYState oldState) {
		synchronized (YYState_LoginedReduce.class) {
			if (loginedAction != null && oldState.isLogined() != loginedAction.isLogined()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setLogined(loginedAction.isLogined());
				return builder.build();
			}
		}
		// A null action or the same flag gives back the original state object.
		return oldState;
	}
}
