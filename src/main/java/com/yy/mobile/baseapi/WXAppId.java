/*
 * Reads the WX app id from the IWXAppidCore that DartsApi returns.
 */
package com.yy.mobile.baseapi;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.framework.unionapi.IWXAppidCore;

public class WXAppId {
    public static String getAppId() {
        IWXAppidCore wXAppidCore = DartsApi.getDartsNullable(IWXAppidCore.class);
        if (wXAppidCore != null) {
            return wXAppidCore.getAppid();
        }
        // Returns an empty string when DartsApi returns no core.
        return "";
    }
}
