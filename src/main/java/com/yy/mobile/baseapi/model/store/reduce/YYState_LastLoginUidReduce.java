/*
 * Reducer for the last login uid. When the action is present and the uid changed, it copies
 * oldState into a Builder, sets the uid from the action and builds.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_LastLoginUidAction;
import com.yy.mobile.model.Reducer;

public class YYState_LastLoginUidReduce implements Reducer<YYState,YYState_LastLoginUidAction>{

	@Override
	public Class<YYState_LastLoginUidAction> getActionClass() {
		return YYState_LastLoginUidAction.class;
	}

	@Override
	public YYState reduce(YYState_LastLoginUidAction lastLoginUidAction,YYState oldState) {
		synchronized (YYState_LastLoginUidReduce.class) {
			if (lastLoginUidAction != null && oldState.getLastLoginUid() != lastLoginUidAction.getLastLoginUid()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setLastLoginUid(lastLoginUidAction.getLastLoginUid());
				return builder.build();
			}
		}
		// Unchanged or null input returns the identical oldState instance.
		return oldState;
	}
}
