/*
 * Receives each state change that AbstractStore.subscribe forwards to it.
 */
package com.yy.mobile.model;

public interface StateChangedListener<TState> {

    void onStateChanged(StateChangedEventArgs<TState> args);
}
