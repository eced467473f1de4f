package com.yy.mobile.model;

/**
 * Published once for each state change: the action that caused it, the state before and after.
 */
public class StateChangedEventArgs<TState> {

    /**
     * The StateAction that caused the change; from AbstractStore, oldState and state are never the
     * same object.
     */
    public final StateAction context;
    public final TState oldState;
    public final TState state;

    public StateChangedEventArgs(StateAction context, TState oldState, TState state) {
        this.context = context;
        this.oldState = oldState;
        this.state = state;
    }
}
