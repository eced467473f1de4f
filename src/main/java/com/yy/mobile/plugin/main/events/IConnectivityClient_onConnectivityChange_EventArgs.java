/*
 * Records a connectivity transition as a previous and a current ConnectivityState, so a handler
 * can compare the two to see what changed.
 */
package com.yy.mobile.plugin.main.events;

import com.garvato.core.utils.IConnectivityCore.ConnectivityState;

public final class IConnectivityClient_onConnectivityChange_EventArgs {

    private final ConnectivityState mPreviousState;
    private final ConnectivityState mCurrentState;

    public IConnectivityClient_onConnectivityChange_EventArgs(ConnectivityState PreviousState, ConnectivityState CurrentState) {
        // Argument order matters: the first is the state before the change and the second is the
        // state after it.
        mPreviousState = PreviousState;
        mCurrentState = CurrentState;
    }

    public ConnectivityState getPreviousState() {
        return mPreviousState;
    }

    public ConnectivityState getCurrentState() {
        return mCurrentState;
    }
}
