// Stand-in for the AndPermission SDK (com.yanzhenjie.permission): checks go through the
// platform, requests through BridgeActivity, answers to the request's actions.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AndPermission {

    private static final Set<String> sRequested = Collections.synchronizedSet(new HashSet<>());

    public static Options with(Context context) {
        return new Options(context);
    }

    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Not granted and the platform no longer shows its rationale: asking again shows no prompt.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... permissions) {
        return hasAlwaysDeniedPermission(activity, Arrays.asList(permissions));
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once the permission has been requested in this process.
     */
    public static boolean isPermissionAccess(String permission) {
        return sRequested.contains(permission);
    }

    static void markRequested(String[] permissions) {
        sRequested.addAll(Arrays.asList(permissions));
    }

    public static final class Options {
        private final Context mContext;

        Options(Context context) {
            mContext = context;
        }

        public PermissionRequest runtime() {
            return new PermissionRequest(mContext);
        }
    }
}
