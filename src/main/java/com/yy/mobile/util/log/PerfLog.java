package com.yy.mobile.util.log;

/**
 * Log of web and performance events.
 */
public class PerfLog {

    public static void webLog(String tag, String msg) {
        // Web events go to the main log at info level, under the caller's tag.
        MLog.info(tag, msg);
    }
}
