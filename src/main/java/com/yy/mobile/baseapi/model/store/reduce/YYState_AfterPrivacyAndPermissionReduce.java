/*
 * Reducer for the after-privacy-and-permission flag. Given an action and the current state, it
 * returns a copy with the flag replaced, or the same state object when nothing changes.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_AfterPrivacyAndPermissionAction;
import com.yy.mobile.model.Reducer;

public class YYState_AfterPrivacyAndPermissionReduce implements Reducer<YYState,YYState_AfterPrivacyAndPermissionAction>{

	@Override
	public Class<YYState_AfterPrivacyAndPermissionAction> getActionClass() {
		return YYState_AfterPrivacyAndPermissionAction.class;
	}

	@Override
	public YYState reduce(YYState_AfterPrivacyAndPermissionAction afterPrivacyAndPermissionAction,YYState oldState) {
		// Locking on the class object makes concurrent calls to this reducer run one at a time.
		// The oldState check and the rebuild both happen inside the lock.
		synchronized (YYState_AfterPrivacyAndPermissionReduce.class) {
			if (afterPrivacyAndPermissionAction != null && oldState.isAfterPrivacyAndPermission() != afterPrivacyAndPermissionAction.isAfterPrivacyAndPermission()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setAfterPrivacyAndPermission(afterPrivacyAndPermissionAction.isAfterPrivacyAndPermission());
				return builder.build();
			}
		}
		return oldState;
	}
}
