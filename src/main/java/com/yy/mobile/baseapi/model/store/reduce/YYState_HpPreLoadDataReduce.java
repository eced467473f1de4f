/*
 * Updates the HpPreLoadData value in the state from its action. It copies the old state through
 * the Builder, and returns the old state unchanged when there is nothing new.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_HpPreLoadDataAction;
import com.yy.mobile.model.Reducer;

public class YYState_HpPreLoadDataReduce implements Reducer<YYState,YYState_HpPreLoadDataAction>{

	@Override
	public Class<YYState_HpPreLoadDataAction> getActionClass() {
		return YYState_HpPreLoadDataAction.class;
	}

	@Override
	public YYState reduce(YYState_HpPreLoadDataAction hpPreLoadDataAction,YYState oldState) {
		synchronized (YYState_HpPreLoadDataReduce.class) {
			// The test uses != rather than equals, so for an object value only the very same
			// instance counts as unchanged.
			if (hpPreLoadDataAction != null && oldState.getHpPreLoadData() != hpPreLoadDataAction.getHpPreLoadData()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setHpPreLoadData(hpPreLoadDataAction.getHpPreLoadData());
				return builder.build();
			}
		}
		return oldState;
	}
}
