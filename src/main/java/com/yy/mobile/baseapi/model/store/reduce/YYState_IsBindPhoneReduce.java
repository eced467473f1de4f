/*
 * Keeps the bind-phone flag in the state in step with dispatched actions, producing a new state
 * only when the flag really changes.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_IsBindPhoneAction;
import com.yy.mobile.model.Reducer;

public class YYState_IsBindPhoneReduce implements Reducer<YYState,YYState_IsBindPhoneAction>{

	@Override
	public Class<YYState_IsBindPhoneAction> getActionClass() {
		return YYState_IsBindPhoneAction.class;
	}

	@Override
	public YYState reduce(YYState_IsBindPhoneAction isBindPhoneAction,YYState oldState) {
		// Holding the class lock keeps the read of oldState and the rebuild together for
		// concurrent callers of this reducer.
		synchronized (YYState_IsBindPhoneReduce.class) {
			if (isBindPhoneAction != null && oldState.isIsBindPhone() != isBindPhoneAction.isIsBindPhone()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setIsBindPhone(isBindPhoneAction.isIsBindPhone());
				return builder.build();
			}
		}
		return oldState;
	}
}
