/*
 * Moves the login state held in YYState to the value carried by the action. It builds a fresh
 * state from the old one only when the two values differ.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_LoginStateAction;
import com.yy.mobile.model.Reducer;

public class YYState_LoginStateReduce implements Reducer<YYState,YYState_LoginStateAction>{

	@Override
	public Class<YYState_LoginStateAction> getActionClass() {
		return YYState_LoginStateAction.class;
	}

	@Override
	public YYState reduce(YYState_LoginStateAction loginStateAction,YYState oldState) {
		// The lock is on the class, so it is shared by every instance of this reducer.
		synchronized (YYState_LoginStateReduce.class) {
			if (loginStateAction != null && oldState.getLoginState() != loginStateAction.getLoginState()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setLoginState(loginStateAction.getLoginState());
				return builder.build();
			}
		}
		return oldState;
	}
}
