/*
 * Process-wide singleton that hands out ISmallVideoPlayerProxy instances through a Callback stored
 * by init, and signals plugin load through a BehaviorSubject. createProxy returns null until init
 * has stored a non-null callback.
 */
package com.yy.mobile.baseapi.smallplayer;

import com.yy.mobile.util.log.MLog;

import io.reactivex.subjects.BehaviorSubject;

import javax.annotation.Nullable;

public class SmallVideoPlayerProxyV2 {
    private static final String TAG = "SmallVideoPlayerProxyV2";
    /**
     * A BehaviorSubject replays its latest value, so observers that subscribe after
     * proxyPluginLoaded still receive true.
     */
    private BehaviorSubject<Boolean> mProxyPluginLoadSubject = BehaviorSubject.create();
    private Callback mCallback;

    private SmallVideoPlayerProxyV2() {
    }


    /**
     * JVM class initialization creates INSTANCE once, on the first access through getInstance.
     */
    private static class Holder {
        private static final SmallVideoPlayerProxyV2 INSTANCE = new SmallVideoPlayerProxyV2();
    }

    public static SmallVideoPlayerProxyV2 getInstance() {
        return Holder.INSTANCE;
    }

    public void init(Callback callback) {
        MLog.info(TAG, "init called with: callback = " + callback + "");
        // A later init call replaces the earlier callback, and passing null makes createProxy fail
        // again.
        mCallback = callback;
    }

    public BehaviorSubject<Boolean> observePoxyPluginLoad() {
        return mProxyPluginLoadSubject;
    }

    public void proxyPluginLoaded() {
        MLog.info(TAG, "proxyPluginLoaded called");
        mProxyPluginLoadSubject.onNext(true);
    }

    @Nullable
    public ISmallVideoPlayerProxy createProxy() {
        if (mCallback != null) {
            MLog.info(TAG, "createProxy called");
            return mCallback.onCreateProxy();
        }
        MLog.error(TAG, "createProxy failed, callback is null");
        return null;
    }

    public interface Callback {
        ISmallVideoPlayerProxy onCreateProxy();
    }
}
