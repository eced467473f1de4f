/*
 * Lazily created singleton that forwards setCdps to the IAthRoomProxy last passed to setProxy.
 * While no proxy is set, each call is dropped and only logged as an error.
 */
package com.garvato.core.ath;

import com.yy.mobile.util.log.MLog;

public class AthRoomProxy implements IAthRoomProxy {
    private static final String TAG = "AthRoomProxy";
    /**
     * Replaced on each setProxy call. Setting it to null turns forwarding off again.
     */
    private IAthRoomProxy mProxy;

    private AthRoomProxy() {

    }

    public static AthRoomProxy getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AthRoomProxy INSTANCE = new AthRoomProxy();
    }

    public void setProxy(IAthRoomProxy proxy) {
        MLog.info(TAG, "setProxy called with: proxy = [" + proxy + "]");
        mProxy = proxy;
    }

    @Override
    public void setCdps(String cdps) {
        if (mProxy != null) {
            mProxy.setCdps(cdps);
        } else {
            MLog.error(TAG, "setCdps: failed, proxy is null, cdps: %s", cdps);
        }
    }
}
