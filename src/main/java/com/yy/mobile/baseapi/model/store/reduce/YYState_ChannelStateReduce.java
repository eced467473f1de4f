/*
 * Writes an action's ChannelState into YYState. A differing value yields a new state copied from
 * the old one with that field changed; otherwise the old instance comes back.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_ChannelStateAction;
import com.yy.mobile.model.Reducer;

public class YYState_ChannelStateReduce implements Reducer<YYState,YYState_ChannelStateAction>{

	@Override
	public Class<YYState_ChannelStateAction> getActionClass() {
		return YYState_ChannelStateAction.class;
	}

	@Override
	public YYState reduce(YYState_ChannelStateAction channelStateAction,YYState oldState) {
		synchronized (YYState_ChannelStateReduce.class) {
			// Returning oldState itself tells AbstractStore.reduce that nothing changed, so no
			// event is published; a null action or an equal state takes that path.
			if (channelStateAction != null && oldState.getChannelState() != channelStateAction.getChannelState()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setChannelState(channelStateAction.getChannelState());
				return builder.build();
			}
		}
		return oldState;
	}
}
