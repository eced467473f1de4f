package com.yy.mobile.model;

/**
 * An action that a Reducer turns into a new state.
 */
public interface StateAction extends Action {
}
