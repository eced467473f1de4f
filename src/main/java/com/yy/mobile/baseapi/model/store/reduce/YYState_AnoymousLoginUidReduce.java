/*
 * Applies an anonymous-login uid action to the state. It builds the new state through a Builder
 * seeded from the old one, so all other fields carry over.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_AnoymousLoginUidAction;
import com.yy.mobile.model.Reducer;

public class YYState_AnoymousLoginUidReduce implements Reducer<YYState,YYState_AnoymousLoginUidAction>{

	@Override
	public Class<YYState_AnoymousLoginUidAction> getActionClass() {
		return YYState_AnoymousLoginUidAction.class;
	}

	@Override
	public YYState reduce(YYState_AnoymousLoginUidAction anoymousLoginUidAction,YYState oldState) {
		synchronized (YYState_AnoymousLoginUidReduce.class) {
			// oldState is read only when the action is non-null; a null action skips the
			// comparison and returns oldState.
			if (anoymousLoginUidAction != null && oldState.getAnoymousLoginUid() != anoymousLoginUidAction.getAnoymousLoginUid()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setAnoymousLoginUid(anoymousLoginUidAction.getAnoymousLoginUid());
				return builder.build();
			}
		}
		return oldState;
	}
}
