/*
 * Writes the results of a permission request to the app log at info level, under the caller's tag.
 */
package com.yy.mobile.permission;

import com.yy.mobile.util.log.MLog;

import java.util.Arrays;
import java.util.List;

/**
 * Logs the answers to permission requests.
 */
public class PermissionLogger {

    public static void onGrant(String tag, List<String> granted) {
        MLog.info(tag, "granted: " + granted);
    }

    /**
     * Prints the whole request next to the denied subset.
     */
    public static void onDeny(String tag, List<String> denied, String[] requested) {
        MLog.info(tag, "denied: " + denied + " of " + Arrays.toString(requested));
    }
}
