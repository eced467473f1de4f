/*
 * Declares the free-data service contract: start with a Context and stop, queries for enabled,
 * available, health and config state, and entry points that callers feed with connectivity
 * changes, channel-join progress, foreground state and config bundles, while order-check results
 * and service-type resets go out through a FreeDataListener set with setmFreeDataListener.
 */
package com.garvato.core.wspx;

import android.content.Context;
import android.os.Bundle;

import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.garvato.core.IBaseCore;
import com.garvato.core.utils.IConnectivityCore;

import org.jetbrains.annotations.NotNull;

/**
 * 免流服务接口。
 */
public interface IFreeDataServiceCore extends IBaseCore {
    interface FreeDataListener {
        /**
         * @param errorCode 订购检查返回的错误码。
         */
        void onOrderCheckCallback(int errorCode);

        /**
         * @param stopService 是否需要停止免流服务。
         */
        void resetServiceType(boolean stopService);
    }

    /**
     * @return 免流服务是否启用。
     */
    boolean isEnabled();

    /**
     * @return 免流服务的配置信息。
     */
    @NotNull
    IFreeDataServiceConfig getConfig();

    /**
     * 启动免流服务。
     * @param context 上下文。
     */
    void start(Context context);

    /**
     * 停止免流服务。
     */
    void stop();

    void setDebug(boolean mEnableDebug);

    /**
     * @return 免流服务当前是否可用。
     */
    boolean isAvailable();

    /**
     * @return 免流服务当前探活是否正常。
     */
    boolean isHealth();

    void showFreeDataNotice();

    /**
     * Takes whether the app is in the foreground and returns a boolean verdict whose policy is
     * decided by the implementation.
     */
    boolean checkFreeDataGuidePolicy(boolean isForeground);

    /**
     * @param connectEvent 网络状态变更事件。
     */
    void onConnectivityChange(IConnectivityClient_onConnectivityChange_EventArgs connectEvent);

    void onJoinChannelProgress();

    /**
     * @param state 网络状态。
     */
    void networkStateChange(IConnectivityCore.ConnectivityState state);

    /**
     * 更新免流服务的前后台状态。
     * @param activityStatus 前后台状态。
     */
    void updateForegroundState(int activityStatus);

    /**
     * Sets the listener that receives onOrderCheckCallback error codes and resetServiceType
     * requests, including whether the service should stop.
     */
    void setmFreeDataListener(FreeDataListener mListener);

    /**
     * 配置更新
     */
    void handleConfigUpdated(Bundle data);
}
