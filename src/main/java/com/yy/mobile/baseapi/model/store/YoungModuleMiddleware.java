/*
 * Handles young-module actions by saving the young-module flag to the default shared preferences
 * under SP_KEY, logging it, and re-emitting the same flag as a state action for the store.
 * canHandlerAction and process use the same type check, so process returns an empty stream only
 * for actions the first method would reject.
 */
package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.baseapi.model.action.YoungModuleAction;
import com.yy.mobile.baseapi.model.store.action.YYState_YoungModuleAction;
import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.StateAction;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;

public class YoungModuleMiddleware implements Middleware {
    private static final String TAG = "YoungModuleMiddleware";

    /**
     * Preference key the flag is written under; other readers of the stored value must use this
     * same key.
     */
    public static final String SP_KEY = "YYStore_Young_Module";

    @Override
    public boolean canHandlerAction(Action action) {
        return action instanceof YoungModuleAction;
    }

    @Override
    public Observable<? extends StateAction> process(Action action) {
        if (action instanceof YoungModuleAction) {
            YoungModuleAction youngModuleAction = (YoungModuleAction) action;
            boolean isYoung = youngModuleAction.isYoungModule();
            // apply() writes in the background, so the state action below can be emitted before
            // the value reaches disk.
            SharedPreferencesUtils.getDefaultPrf().edit().putBoolean(SP_KEY, isYoung).apply();
            MLog.info(TAG, "process youngModule %b", isYoung);
            return Observable.just(new YYState_YoungModuleAction(isYoung));
        }
        // An empty Observable emits nothing, so no state change reaches the store for other action
        // types.
        return Observable.empty();
    }
}
