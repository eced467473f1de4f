package com.yy.mobile.util.valid;

public class BlankUtil {

    /**
     * Null, empty or only white space.
     */
    public static boolean isBlank(String s) {
        // trim drops every char up to U+0020, so control characters alone also count as blank.
        return s == null || s.trim().isEmpty();
    }
}
