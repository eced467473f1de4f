/*
 * Computes a non-null new state from an action and the previous state, for one action class.
 */
package com.yy.mobile.model;

import androidx.annotation.NonNull;

public interface Reducer<TState, TAction extends StateAction> {

    @NonNull
    TState reduce(TAction action, TState oldState);

    @NonNull
    Class<TAction> getActionClass();
}
