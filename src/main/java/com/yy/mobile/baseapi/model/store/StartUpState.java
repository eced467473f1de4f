package com.yy.mobile.baseapi.model.store;

/**
 * The app's start-up state held in YYState.
 */
public enum StartUpState {
}
