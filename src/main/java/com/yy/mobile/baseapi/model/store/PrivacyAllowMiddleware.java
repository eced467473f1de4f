/*
 * Middleware that handles PrivacyAllowAction. When the action's flag is true, process calls
 * MiscUtils.markAllowPrivacy and returns a single YYState_PrivacyAllowAction(true). Otherwise it
 * returns an empty Observable.
 */
package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.baseapi.model.action.PrivacyAllowAction;
import com.yy.mobile.baseapi.model.store.action.YYState_PrivacyAllowAction;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.ui.utils.MiscUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;

public class PrivacyAllowMiddleware implements Middleware {
    private static final String TAG = "PrivacyAllowMiddleware";

    @Override
    public boolean canHandlerAction(Action action) {
        // Only PrivacyAllowAction is claimed, whatever its flag.
        return action instanceof PrivacyAllowAction ;
    }

    @Override
    public Observable<? extends StateAction> process(Action action) {
        MLog.info(TAG, "process:" + action);
        // Type is checked again because process may still be passed any Action.
        if (action instanceof PrivacyAllowAction) {
            PrivacyAllowAction privacyAllowAction = (PrivacyAllowAction) action;

            MLog.info(TAG, "privacyAllowAction.isPrivacyAllow:" + privacyAllowAction.isPrivacyAllow());
            if (privacyAllowAction.isPrivacyAllow()) {
                // Runs when process is called, not when the Observable is subscribed to, since
                // Observable.just is built eagerly.
                MiscUtils.markAllowPrivacy();
                MLog.info(TAG, "markAllowPrivacy");
                return Observable.just(new YYState_PrivacyAllowAction(true));
            }

        }
        // A false flag or another action type completes with no items, so no state action follows.
        return Observable.empty();
    }
}
