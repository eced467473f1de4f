/*
 * Reduces a boot-normal flag action into the state. It returns a new instance only when the flag
 * actually flips, e.g. false to true, and returns oldState otherwise.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_BootNormalAction;
import com.yy.mobile.model.Reducer;

public class YYState_BootNormalReduce implements Reducer<YYState,YYState_BootNormalAction>{

	@Override
	public Class<YYState_BootNormalAction> getActionClass() {
		return YYState_BootNormalAction.class;
	}

	@Override
	public YYState reduce(YYState_BootNormalAction bootNormalAction,YYState oldState) {
		synchronized (YYState_BootNormalReduce.class) {
			if (bootNormalAction != null && oldState.isBootNormal() != bootNormalAction.isBootNormal()) {
				// The copy constructor keeps the other fields of oldState; only this flag is
				// overwritten before build.
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setBootNormal(bootNormalAction.isBootNormal());
				return builder.build();
			}
		}
		return oldState;
	}
}
