/*
 * Reducer for the old-user flag. It produces a copy of the state with that flag set when the
 * action's value differs from the current one.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_IsOldUserAction;
import com.yy.mobile.model.Reducer;

public class YYState_IsOldUserReduce implements Reducer<YYState,YYState_IsOldUserAction>{

	@Override
	public Class<YYState_IsOldUserAction> getActionClass() {
		return YYState_IsOldUserAction.class;
	}

	@Override
	public YYState reduce(YYState_IsOldUserAction isOldUserAction,YYState oldState) {
		synchronized (YYState_IsOldUserReduce.class) {
			// A null oldState with a non-null action throws NullPointerException here.
			if (isOldUserAction != null && oldState.isIsOldUser() != isOldUserAction.isIsOldUser()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setIsOldUser(isOldUserAction.isIsOldUser());
				return builder.build();
			}
		}
		return oldState;
	}
}
