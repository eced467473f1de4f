/*
 * Reducer for the outside-live-join-channel flag. A differing flag from a non-null action produces
 * a rebuilt copy of the state, while a null action or the same flag returns oldState untouched.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_OutsideLiveJoinChannelAction;
import com.yy.mobile.model.Reducer;

public class YYState_OutsideLiveJoinChannelReduce implements Reducer<YYState,YYState_OutsideLiveJoinChannelAction>{

	@Override
	public Class<YYState_OutsideLiveJoinChannelAction> getActionClass() {
		return YYState_OutsideLiveJoinChannelAction.class;
	}

	@Override
	public YYState reduce(YYState_OutsideLiveJoinChannelAction outsideLiveJoinChannelAction,YYState oldState) {
		// The class lock covers both the check and the build, so concurrent dispatches to this
		// reducer run one at a time.
		synchronized (YYState_OutsideLiveJoinChannelReduce.class) {
			if (outsideLiveJoinChannelAction != null && oldState.isOutsideLiveJoinChannel() != outsideLiveJoinChannelAction.isOutsideLiveJoinChannel()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setOutsideLiveJoinChannel(outsideLiveJoinChannelAction.isOutsideLiveJoinChannel());
				return builder.build();
			}
		}
		return oldState;
	}
}
