/*
 * Applies a today-first-launch flag action. The current state comes back as is unless the action
 * is non-null and its flag differs; then a Builder copy with the new flag is built.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_IsTodayFirstLaunchAction;
import com.yy.mobile.model.Reducer;

public class YYState_IsTodayFirstLaunchReduce implements Reducer<YYState,YYState_IsTodayFirstLaunchAction>{

	@Override
	public Class<YYState_IsTodayFirstLaunchAction> getActionClass() {
		return YYState_IsTodayFirstLaunchAction.class;
	}

	@Override
	public YYState reduce(YYState_IsTodayFirstLaunchAction isTodayFirstLaunchAction,YYState oldState) {
		synchronized (YYState_IsTodayFirstLaunchReduce.class) {
			if (isTodayFirstLaunchAction != null && oldState.isIsTodayFirstLaunch() != isTodayFirstLaunchAction.isIsTodayFirstLaunch()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				// Only this flag is set; all other fields come from oldState through the copy
				// constructor.
				builder.setIsTodayFirstLaunch(isTodayFirstLaunchAction.isIsTodayFirstLaunch());
				return builder.build();
			}
		}
		return oldState;
	}
}
