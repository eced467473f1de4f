/*
 * Carries no data; the event's type alone signals the logout.
 */
package com.yy.mobile.plugin.main.events;

public final class IAuthClient_onLogout_EventArgs {

    public IAuthClient_onLogout_EventArgs() {
        super();
    }
}
