/*
 * Records the last live anchor uid from an action into the state. It rebuilds the state through
 * its Builder only when the action's uid differs from the stored one.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_LastLiveAnchorUidAction;
import com.yy.mobile.model.Reducer;

public class YYState_LastLiveAnchorUidReduce implements Reducer<YYState,YYState_LastLiveAnchorUidAction>{

	@Override
	public Class<YYState_LastLiveAnchorUidAction> getActionClass() {
		return YYState_LastLiveAnchorUidAction.class;
	}

	@Override
	public YYState reduce(YYState_LastLiveAnchorUidAction lastLiveAnchorUidAction,YYState oldState) {
		synchronized (YYState_LastLiveAnchorUidReduce.class) {
			// A null action skips the comparison entirely, so oldState is returned without being
			// read.
			if (lastLiveAnchorUidAction != null && oldState.getLastLiveAnchorUid() != lastLiveAnchorUidAction.getLastLiveAnchorUid()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setLastLiveAnchorUid(lastLiveAnchorUidAction.getLastLiveAnchorUid());
				return builder.build();
			}
		}
		return oldState;
	}
}
