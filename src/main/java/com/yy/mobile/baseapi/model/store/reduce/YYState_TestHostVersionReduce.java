/*
 * Writes an action's test host version into YYState. A differing string yields a new state copied
 * from the old one with that field set; otherwise the old instance comes back.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import android.text.TextUtils;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_TestHostVersionAction;
import com.yy.mobile.model.Reducer;

public class YYState_TestHostVersionReduce implements Reducer<YYState,YYState_TestHostVersionAction>{

	@Override
	public Class<YYState_TestHostVersionAction> getActionClass() {
		return YYState_TestHostVersionAction.class;
	}

	@Override
	public YYState reduce(YYState_TestHostVersionAction testHostVersionAction,YYState oldState) {
		synchronized (YYState_TestHostVersionReduce.class) {
			// TextUtils.equals counts two nulls as equal, so null over null keeps oldState, while
			// a null action value over a set one builds a new state holding null.
			if (testHostVersionAction != null && !TextUtils.equals(oldState.getTestHostVersion(), testHostVersionAction.getTestHostVersion())) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setTestHostVersion(testHostVersionAction.getTestHostVersion());
				return builder.build();
			}
		}
		return oldState;
	}
}
