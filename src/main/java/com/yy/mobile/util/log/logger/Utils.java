package com.yy.mobile.util.log.logger;

import java.util.IllegalFormatException;

public class Utils {

    /**
     * Formats msg with args; a message without args, or one that does not fit them, is kept as is.
     */
    public static String createMessage(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        try {
            // A format that does not fit its args, such as "%d" given a String, throws and the raw
            // msg is returned.
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            return msg;
        }
    }
}
