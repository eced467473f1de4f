/*
 * Swaps the state's channel data for the action's value. It returns oldState itself when the
 * action is null or the value is unchanged.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ChannelDataAction;
import com.yy.mobile.model.Reducer;

public class YYState_ChannelDataReduce implements Reducer<YYState,YYState_ChannelDataAction>{

	@Override
	public Class<YYState_ChannelDataAction> getActionClass() {
		return YYState_ChannelDataAction.class;
	}

	@Override
	public YYState reduce(YYState_ChannelDataAction channelDataAction,YYState oldState) {
		synchronized (YYState_ChannelDataReduce.class) {
			// If getChannelData returns an object, != compares references, so an equal but
			// distinct instance still yields a new state.
			if (channelDataAction != null && oldState.getChannelData() != channelDataAction.getChannelData()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setChannelData(channelDataAction.getChannelData());
				return builder.build();
			}
		}
		return oldState;
	}
}
