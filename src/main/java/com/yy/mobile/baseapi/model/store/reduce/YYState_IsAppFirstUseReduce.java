/*
 * Folds an app-first-use flag action into the state by building a new YYState from the old one
 * with only that flag replaced.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_IsAppFirstUseAction;
import com.yy.mobile.model.Reducer;

public class YYState_IsAppFirstUseReduce implements Reducer<YYState,YYState_IsAppFirstUseAction>{

	@Override
	public Class<YYState_IsAppFirstUseAction> getActionClass() {
		return YYState_IsAppFirstUseAction.class;
	}

	@Override
	public YYState reduce(YYState_IsAppFirstUseAction isAppFirstUseAction,YYState oldState) {
		synchronized (YYState_IsAppFirstUseReduce.class) {
			if (isAppFirstUseAction != null && oldState.isIsAppFirstUse() != isAppFirstUseAction.isIsAppFirstUse()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setIsAppFirstUse(isAppFirstUseAction.isIsAppFirstUse());
				return builder.build();
			}
		}
		// Reached when the action is null or the flag already matches, so repeated identical
		// actions return the same state object.
		return oldState;
	}
}
