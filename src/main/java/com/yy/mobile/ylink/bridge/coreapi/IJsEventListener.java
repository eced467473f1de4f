package com.yy.mobile.ylink.bridge.coreapi;

/**
 * Listens to the events a web page's JS sends.
 */
public interface IJsEventListener {
}
