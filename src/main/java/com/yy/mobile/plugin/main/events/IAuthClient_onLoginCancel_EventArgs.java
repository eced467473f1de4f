/*
 * Carries no data; the event's type alone is the whole message.
 */
package com.yy.mobile.plugin.main.events;

public final class IAuthClient_onLoginCancel_EventArgs {

    public IAuthClient_onLoginCancel_EventArgs() {
        super();
    }
}
