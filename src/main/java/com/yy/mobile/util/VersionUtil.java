/*
 * Reads the installed package's version name into a Ver, which can strip "-SNAPSHOT". A missing
 * name or an unknown package becomes an empty string, so callers never receive null.
 */
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The version of the installed package.
 */
public class VersionUtil {

    public static class Ver {
        private final String mVersionName;

        Ver(String versionName) {
            mVersionName = versionName == null ? "" : versionName;
        }

        /**
         * The version name without a "-SNAPSHOT" suffix.
         */
        public String getVersionNameWithoutSnapshot() {
            // replace removes every occurrence, not only a trailing one: "1.2-SNAPSHOT" becomes
            // "1.2".
            return mVersionName.replace("-SNAPSHOT", "");
        }
    }

    public static Ver getLocalVer(Context context) {
        try {
            return new Ver(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package falls back to the same empty name as a missing one.
            return new Ver("");
        }
    }
}
