/*
 * Immutable action holding one boolean flag, set once in the constructor and read back through its
 * getter, plus a fixed string naming its action type.
 */
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.StateAction;

public class YYState_closeChannelLivingLayoutAction implements StateAction{
	private static final String TAG = "YYState_closeChannelLivingLayoutAction";

	public YYState_closeChannelLivingLayoutAction(boolean closeChannelLivingLayout) {
		this.mcloseChannelLivingLayout = closeChannelLivingLayout;
	}
	private final boolean mcloseChannelLivingLayout;

	public boolean iscloseChannelLivingLayout() {
		return mcloseChannelLivingLayout;
	}
	@Override
	public String getActionTypeName() {
		// The type name is a string literal equal to this class's fully qualified name.
		return "com.yy.mobile.baseapi.model.store.action.YYState_closeChannelLivingLayoutAction";
	}

}
