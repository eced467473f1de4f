/*
 * Replaces the new hot rank value in the state with the action's value. It builds a new state from
 * the old one only when the action exists and the value is different.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_NewHotRankValueAction;
import com.yy.mobile.model.Reducer;

public class YYState_NewHotRankValueReduce implements Reducer<YYState,YYState_NewHotRankValueAction>{

	@Override
	public Class<YYState_NewHotRankValueAction> getActionClass() {
		return YYState_NewHotRankValueAction.class;
	}

	@Override
	public YYState reduce(YYState_NewHotRankValueAction newHotRankValueAction,YYState oldState) {
		synchronized (YYState_NewHotRankValueReduce.class) {
			if (newHotRankValueAction != null && oldState.getNewHotRankValue() != newHotRankValueAction.getNewHotRankValue()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				// Only this one field is overwritten; the Builder carries every other field over
				// from oldState.
				builder.setNewHotRankValue(newHotRankValueAction.getNewHotRankValue());
				return builder.build();
			}
		}
		return oldState;
	}
}
