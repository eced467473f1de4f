/*
 * Tracks the device's current network type as one of four states and announces changes on the
 * RxBus. The lazily built singleton registers a broadcast receiver for connectivity changes when
 * constructed and reads the state once. Each later broadcast recomputes the state and posts an
 * event carrying the old and new values only when they differ. getConnectivityState returns the
 * last value computed, not a fresh query.
 */
package com.garvato.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.util.log.MLog;

public class IConnectivityCore {
    private static final String TAG = "IConnectivityCore";

    public enum ConnectivityState {
        NetworkUnavailable,
        ConnectedViaMobile,
        ConnectedViaWifi,
        ConnectedViaOther
    }

    private ConnectivityState state = ConnectivityState.NetworkUnavailable;
    private ConnectivityReceiver receiver;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile IConnectivityCore singleton;

    private IConnectivityCore() {
        init();
    }

    public static IConnectivityCore getInstance() {
        if (singleton == null) {
            synchronized (IConnectivityCore.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance and registering two receivers.
                if (singleton == null) {
                    singleton = new IConnectivityCore();
                }
            }
        }

        return singleton;
    }


    private void init() {
        final Context ctx = BasicConfig.getInstance().getAppContext();
        // Without an app context nothing is registered and state stays NetworkUnavailable for the
        // life of the singleton, since the constructor runs only once.
        if (ctx != null) {
            try {
                receiver = new ConnectivityReceiver();
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ctx.registerReceiver(receiver, filter);
                checkConnectivity(ctx);
            } catch (Throwable throwable) {
                MLog.error(TAG, throwable);
            }
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MLog.info(TAG, "ConnectivityReceiver onReceive");
            // The previous state must be captured before checkConnectivity overwrites the shared
            // field, otherwise no change could be detected.
            ConnectivityState lastState = state;
            checkConnectivity(context);
            if (state != lastState) {
                MLog.info(TAG, "on network connect type change, from %s to %s", lastState, state);
                RxBus.getDefault().post(new IConnectivityClient_onConnectivityChange_EventArgs(lastState, state));
            }
        }
    }

    private void checkConnectivity(final Context ctx) {
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo net = cm.getActiveNetworkInfo();
                if (net != null && net.isConnected()) {
                    switch (net.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            state = ConnectivityState.ConnectedViaMobile;
                            break;

                        case ConnectivityManager.TYPE_WIFI:
                            state = ConnectivityState.ConnectedViaWifi;
                            break;

                        // Any connected type other than mobile or wifi, for example ethernet,
                        // falls to ConnectedViaOther.
                        default:
                            state = ConnectivityState.ConnectedViaOther;
                            break;
                    }
                } else {
                    state = ConnectivityState.NetworkUnavailable;
                }

                if (net != null) {
                    MLog.info(TAG, "network type:%s getType:%s state:%s isAvailable:%s isConnected:%s"
                            , state
                            , net.getType()
                            , net.getState()
                            , net.isAvailable()
                            , net.isConnected());
                }
            } else {
                MLog.warn(TAG, "unable to get ConnectivityManager");
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, "checkConnectivity error! ", throwable);
        }
    }

    public ConnectivityState getConnectivityState() {
        return state;
    }
}
