package com.yy.mobile.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static int safeParseInt(String s) {
        try {
            // Surrounding spaces are allowed, and out-of-range text also gives 0: " 42 " gives 42,
            // "3000000000" gives 0.
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static long safeParseLong(String s) {
        try {
            // Surrounding spaces are allowed, and text beyond the long range gives 0.
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
