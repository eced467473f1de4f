package com.yy.mobile.util.javascript.apiModule;

/**
 * A module of the API that web pages call through the JS bridge.
 */
public interface IApiModule {

    /**
     * Answers a call from a web page.
     */
    interface IJSCallback {
    }
}
