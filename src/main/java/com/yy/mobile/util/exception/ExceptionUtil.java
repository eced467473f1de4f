/*
 * Reports an unexpected state: throws DebugException in debuggable builds, otherwise logs an error
 * and returns.
 */
package com.yy.mobile.util.exception;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.log.logger.Utils;

public class ExceptionUtil {

    private static final String TAG = "ExceptionUtil";

    /**
     * Delegates with this class's own tag.
     */
    public static void throwOrWriteLog(String errorMsg, Object... args) {
        throwOrWriteLog(TAG, errorMsg, args);
    }

    public static void throwOrWriteLog(String tag, String errorMsg, Object... args) {
        String formattedMsg = Utils.createMessage(errorMsg, args);
        boolean isDebug = BasicConfig.getInstance().isDebuggable();
        MLog.info(tag, "throwOrWriteLog called with: isDebug: %b, formattedMsg = [%s]", isDebug, formattedMsg);
        // The info line above is logged first, so both modes record the message; callers in
        // debuggable builds must expect an unchecked throw.
        if (isDebug) {
            throw new DebugException(formattedMsg);
        } else {
            MLog.error(tag, "throwOrWriteLog called with: " + "errorMsg = [" + formattedMsg + "]");
        }
    }
}
