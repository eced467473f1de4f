/*
 * Provides one app-wide store of YYState through INSTANCE, and the private constructor blocks any
 * other instance. init builds the starting state with channel data, channel state, young-mode and
 * privacy values and leaves all other fields at their defaults, then passes it, the given
 * middleware and the reducers to AbstractStore.init.
 */
package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.store.AbstractStore;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.ui.utils.MiscUtils;
import com.garvato.core.channel.ChannelData;
import com.garvato.core.channel.ChannelState;

import java.util.List;

public class YYStore extends AbstractStore<YYState> {

    public static final YYStore INSTANCE = new YYStore();

    @Override
    public void init(List<Middleware> middlewareList) {
        //初始化一些需要直接赋值的数值
        YYState initialState = new YYState.Builder()
                .setChannelData(new ChannelData())
                .setChannelState(ChannelState.No_Channel)
                .setYoungModule(SharedPreferencesUtils.getDefaultPrf().getBoolean("YYStore_Young_Module", false))
                .setPrivacyAllow(MiscUtils.isAllowPrivacy())
                .build();

        super.init(initialState, middlewareList, YYState.getReduceList());
    }

    private YYStore() {
    }
}
