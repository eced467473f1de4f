/*
 * Sets the launch-from type in the state from the action and returns a rebuilt state. It returns
 * oldState itself when the action is null or the value matches.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_LaunchFromTypeAction;
import com.yy.mobile.model.Reducer;

public class YYState_LaunchFromTypeReduce implements Reducer<YYState,YYState_LaunchFromTypeAction>{

	@Override
	public Class<YYState_LaunchFromTypeAction> getActionClass() {
		return YYState_LaunchFromTypeAction.class;
	}

	@Override
	public YYState reduce(YYState_LaunchFromTypeAction launchFromTypeAction,YYState oldState) {
		synchronized (YYState_LaunchFromTypeReduce.class) {
			// The comparison is != on the two getter results, which for objects means reference
			// identity.
			if (launchFromTypeAction != null && oldState.getLaunchFromType() != launchFromTypeAction.getLaunchFromType()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setLaunchFromType(launchFromTypeAction.getLaunchFromType());
				return builder.build();
			}
		}
		return oldState;
	}
}
