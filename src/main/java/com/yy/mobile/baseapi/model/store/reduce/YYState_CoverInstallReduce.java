/*
 * Writes the cover-install flag from its action into a rebuilt state. Dispatching the same flag
 * value again returns oldState with no rebuild.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_CoverInstallAction;
import com.yy.mobile.model.Reducer;

public class YYState_CoverInstallReduce implements Reducer<YYState,YYState_CoverInstallAction>{

	@Override
	public Class<YYState_CoverInstallAction> getActionClass() {
		return YYState_CoverInstallAction.class;
	}

	@Override
	public YYState reduce(YYState_CoverInstallAction coverInstallAction,YYState oldState) {
		// The lock is on the class, so two threads running this reducer cannot interleave the
		// compare and build steps.
		synchronized (YYState_CoverInstallReduce.class) {
			if (coverInstallAction != null && oldState.isCoverInstall() != coverInstallAction.isCoverInstall()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setCoverInstall(coverInstallAction.isCoverInstall());
				return builder.build();
			}
		}
		return oldState;
	}
}
