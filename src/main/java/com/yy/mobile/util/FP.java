package com.yy.mobile.util;

/**
 * Small functional helpers.
 */
public class FP {

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
