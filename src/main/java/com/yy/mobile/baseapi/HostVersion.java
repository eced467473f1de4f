/*
 * Returns the host version override if one is set, otherwise the version name that VersionUtil
 * reads for the BasicConfig app context.
 */
package com.yy.mobile.baseapi;

import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.VersionUtil;

public class HostVersion {
    private static String mHostVersion;

    public static String getHostVersion() {
        // The fallback is never stored, so it is recomputed on each call until an override is set.
        return !TextUtils.isEmpty(mHostVersion)?mHostVersion: VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
    }

    public static void setHostVersion(String mHostVersion) {
        HostVersion.mHostVersion = mHostVersion;
    }
}
