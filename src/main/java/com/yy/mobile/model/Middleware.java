/*
 * Turns actions it accepts, per canHandlerAction, into an Observable of state actions.
 */
package com.yy.mobile.model;

import io.reactivex.Observable;

public interface Middleware {

    Observable<? extends StateAction> process(Action action);

    boolean canHandlerAction(Action action);
}
