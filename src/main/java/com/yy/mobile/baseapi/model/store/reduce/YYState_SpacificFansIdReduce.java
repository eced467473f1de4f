/*
 * Reducer for the SpacificFansId string. A non-null action whose id differs from the state's
 * produces a rebuilt state holding the action's id; otherwise oldState is returned.
 */
package com.yy.mobile.baseapi.model.store.reduce;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.action.YYState_SpacificFansIdAction;
import com.yy.mobile.model.Reducer;

public class YYState_SpacificFansIdReduce implements Reducer<YYState,YYState_SpacificFansIdAction>{

	@Override
	public Class<YYState_SpacificFansIdAction> getActionClass() {
		return YYState_SpacificFansIdAction.class;
	}

	@Override
	public YYState reduce(YYState_SpacificFansIdAction spacificFansIdAction,YYState oldState) {
		synchronized (YYState_SpacificFansIdReduce.class) {
			// Rebuild only when the id differs (both null, or equal ignoring case, count as unchanged)
			if (spacificFansIdAction != null && (!((oldState.getSpacificFansId() == null && spacificFansIdAction.getSpacificFansId() == null)||(oldState.getSpacificFansId()!=null&&spacificFansIdAction.getSpacificFansId()!=null&&oldState.getSpacificFansId().equalsIgnoreCase(spacificFansIdAction.getSpacificFansId()))))) {
				YYState.Builder builder = new YYState.Builder(oldState);
				builder.setSpacificFansId(spacificFansIdAction.getSpacificFansId());
				return builder.build();
			}
		}
		return oldState;
	}
}
