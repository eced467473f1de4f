/*
 * Forwards mute, unmute and mute-state queries to an audio implementation injected at runtime,
 * through a single shared instance. Until injectProxy supplies a delegate, each call only logs an
 * error.
 */
package com.yy.mobile.proxy.ycloud;

import com.yy.mobile.util.log.MLog;

/**
 * 音频管理代理类，
 * 具体实现由外部通过injectProxy注入
 */
public class AudioManagerProxy implements IAudioManagerProxy {
    private static final String TAG = "AudioManagerProxy";

    /**
     * Delegate for every call; injectProxy replaces it each time, and injecting null returns the
     * proxy to its logging-only state.
     */
    private IAudioManagerProxy mProxy;

    /**
     * 给代理类注入实现
     */
    public void injectProxy(IAudioManagerProxy proxy) {
        MLog.info(TAG, "injectProxy called with: proxy = " + proxy + "");
        mProxy = proxy;
    }

    @Override
    public void muteAudio() {
        if (mProxy != null) {
            MLog.info(TAG, "muteAudio called");
            mProxy.muteAudio();
        } else {
            MLog.error(TAG, "muteAudio failed, proxy is null");
        }
    }

    @Override
    public void unMuteAudio() {
        if (mProxy != null) {
            MLog.info(TAG, "unMuteAudio called");
            mProxy.unMuteAudio();
        } else {
            MLog.error(TAG, "unMuteAudio failed, proxy is null");
        }
    }

    @Override
    public boolean isAudioMute() {
        if (mProxy != null) {
            MLog.info(TAG, "isAudioMute called");
            return mProxy.isAudioMute();
        } else {
            MLog.error(TAG, "isAudioMute failed, proxy is null, return false");
            // Without a delegate, callers cannot tell "not muted" from "nothing injected yet".
            return false;
        }
    }


    public static AudioManagerProxy getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, on the first getInstance
     * call, exactly once.
     */
    private static class Holder {
        private static final AudioManagerProxy INSTANCE = new AudioManagerProxy();
    }

    private AudioManagerProxy() {

    }
}
