package com.yy.mobile.proxy.ycloud;

/**
 * 音频静音控制接口
 */
public interface IAudioManagerProxy {
    /**
     * 静音
     */
    void muteAudio();

    /**
     * 取消静音
     */
    void unMuteAudio();

    /**
     * 是否静音
     */
    boolean isAudioMute();
}
