/*
 * Updates the privacy-allow flag in the state from its action. When the flag changes, it produces
 * a new state by copying the old one through YYState.Builder.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_PrivacyAllowAction;
import com.yy.mobile.model.Reducer;

public class YYState_PrivacyAllowReduce implements Reducer<YYState,YYState_PrivacyAllowAction>{

	@Override
	public Class<YYState_PrivacyAllowAction> getActionClass() {
		return YYState_PrivacyAllowAction.class;
	}

	@Override
	public YYState reduce(YYState_PrivacyAllowAction privacyAllowAction,YYState oldState) {
		synchronized (YYState_PrivacyAllowReduce.class) {
			// Example: state false with action true yields a new state holding true; action false
			// yields oldState.
			if (privacyAllowAction != null && oldState.isPrivacyAllow() != privacyAllowAction.isPrivacyAllow()) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setPrivacyAllow(privacyAllowAction.isPrivacyAllow());
				return builder.build();
			}
		}
		return oldState;
	}
}
