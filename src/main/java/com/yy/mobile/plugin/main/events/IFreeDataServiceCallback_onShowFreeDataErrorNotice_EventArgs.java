/*
 * Wraps a single message string for an error notice; it is final and stored exactly as passed.
 */
package com.yy.mobile.plugin.main.events;

public final class IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs {

    private final String mMessage;

    public IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
