/*
 * Sets up process-wide services once, in onCreate, in a fixed order. The app context goes into
 * BasicConfig first, followed by activity and fore/background tracking, the store and its
 * middleware, routing, service registration, connectivity, the free-data service and the video
 * players. Code such as SharedPreferencesUtils reads the context from BasicConfig, so that line
 * stays first.
 */
package com.yy.mobile.ui.app;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvato.core.forebackground.IAppForeBackground;
import com.garvato.core.utils.IConnectivityCore;
import com.garvato.core.wspx.NewFreeDataServiceMgr;
import com.garvato.core.wspx.RestoreConfigRunnable;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.common.AppVersionManager;
import com.yy.mobile.baseapi.model.store.PrivacyAllowMiddleware;
import com.yy.mobile.baseapi.smallplayer.ISmallVideoPlayerProxy;
import com.yy.mobile.baseapi.smallplayer.SmallVideoPlayerProxyV2;
import com.yy.mobile.baseapi.smallplayer.impl.SmallPlayerProxyBaseSdk;
import com.yy.mobile.baseapi.smallplayer.v3.TransVodIpV6Manager;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.YoungModuleMiddleware;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.framework.unionapi.ActAnimOptionCoreImpl;
import com.yy.mobile.framework.unionapi.IActAnimOptionCore;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.util.activity.YYActivityManager;

import java.util.Arrays;

import io.reactivex.functions.Consumer;

/**
 * The start: creates and starts, one line a part, what nothing else starts.
 */
public class BaseApiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BasicConfig.getInstance().setAppContext(this);
        YYActivityManager.INSTANCE.init(this);
        IAppForeBackground.getInstance().init(this);
        AppVersionManager.updateHistoryVersions(this);
        // The store receives its middleware in this list order, with the privacy middleware first.
        YYStore.INSTANCE.init(Arrays.asList(new PrivacyAllowMiddleware(), new YoungModuleMiddleware()));
        ARouter.init(this);
        // Registers the implementation under its interface, so callers can look it up through
        // DartsApi.
        DartsApi.register(IActAnimOptionCore.class, new ActAnimOptionCoreImpl());
        // Called only to create the instance; the returned value is not used.
        IConnectivityCore.getInstance();
        // Forwards each connectivity change event's current state to NewFreeDataServiceMgr. The
        // subscription is in place before the manager starts, and its Disposable is not kept, so
        // nothing here ever disposes it.
        RxBus.getDefault().register(IConnectivityClient_onConnectivityChange_EventArgs.class)
                .subscribe(new Consumer<IConnectivityClient_onConnectivityChange_EventArgs>() {
                    @Override
                    public void accept(IConnectivityClient_onConnectivityChange_EventArgs args) {
                        NewFreeDataServiceMgr.INSTANCE.networkStateChange(args.getCurrentState());
                    }
                });
        NewFreeDataServiceMgr.INSTANCE.start(this);
        RestoreConfigRunnable.INSTANCE.run();
        // The callback lets SmallVideoPlayerProxyV2 create a SmallPlayerProxyBaseSdk when it asks
        // for a proxy.
        SmallVideoPlayerProxyV2.getInstance().init(new SmallVideoPlayerProxyV2.Callback() {
            @Override
            public ISmallVideoPlayerProxy onCreateProxy() {
                return new SmallPlayerProxyBaseSdk();
            }
        });
        TransVodIpV6Manager.getInstance().init(this);
    }
}
