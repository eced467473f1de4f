/*
 * Each level method formats the message with Utils.createMessage and passes it, with an optional
 * trailing Throwable, to android.util.Log under the caller's tag. The level checks ask
 * Log.isLoggable about the fixed tag "MLog", not the callers' tags. Two error overloads take the
 * Throwable directly.
 */
package com.yy.mobile.util.log;

import android.util.Log;

import com.yy.mobile.util.log.logger.Utils;

/**
 * The app's log: a format with its arguments, written to the platform log. A Throwable given as
 * the last argument is logged with its stack trace.
 */
public class MLog {

    public static boolean isLogLevelAboveDebug() {
        // True when "MLog" is not loggable at DEBUG; at the platform's default INFO level this
        // returns true.
        return !Log.isLoggable("MLog", Log.DEBUG);
    }

    public static boolean isLogLevelAboveVerbose() {
        return !Log.isLoggable("MLog", Log.VERBOSE);
    }

    public static void verbose(String tag, String format, Object... args) {
        // The level methods always write, and never consult the level checks themselves.
        Log.v(tag, Utils.createMessage(format, args), lastThrowable(args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, Utils.createMessage(format, args), lastThrowable(args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, Utils.createMessage(format, args), lastThrowable(args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, Utils.createMessage(format, args), lastThrowable(args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, Utils.createMessage(format, args), lastThrowable(args));
    }

    /**
     * A call such as error(tag, "msg", e) resolves here rather than to the varargs overload,
     * because Java prefers fixed-arity matches.
     */
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void error(String tag, Throwable t) {
        // The message is the throwable's toString, or "null" for a null throwable.
        Log.e(tag, String.valueOf(t), t);
    }

    private static Throwable lastThrowable(Object... args) {
        // Only the last argument is checked. For example, args ("id", ex) logs the stack trace of
        // ex.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }
}
