/*
 * Reducer for the anonymous-logged-in flag. A non-null action whose flag differs from the state's
 * yields a new state built from the old one; any other input yields oldState.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_IsAnoymousLoginedAction;
import com.yy.mobile.model.Reducer;

public class YYState_IsAnoymousLoginedReduce implements Reducer<YYState,YYState_IsAnoymousLoginedAction>{

	@Override
	public Class<YYState_IsAnoymousLoginedAction> getActionClass() {
		return YYState_IsAnoymousLoginedAction.class;
	}

	@Override
	public YYState reduce(YYState_IsAnoymousLoginedAction isAnoymousLoginedAction,YYState oldState) {
		synchronized (YYState_IsAnoymousLoginedReduce.class) {
			// Example: state false with action true gives a rebuilt state holding true; state true
			// with action true returns the same object.
			if (isAnoymousLoginedAction != null && oldState.isIsAnoymousLogined() != isAnoymousLoginedAction.isIsAnoymousLogined()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setIsAnoymousLogined(isAnoymousLoginedAction.isIsAnoymousLogined());
				return builder.build();
			}
		}
		return oldState;
	}
}
