/*
 * Holds a null-safe emptiness check and a symmetric difference of two lists.
 */
package com.yy.mobile.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Small functional helpers.
 */
public class FP {

    public static boolean empty(CharSequence s) {
        // Null counts as empty.
        return s == null || s.length() == 0;
    }

    /**
     * The elements of either list that the other lacks.
     */
    public static <T> List<T> diff(List<T> a, List<T> b) {
        // Matching is by equals, and duplicates within one list are kept. For example, a=[1,2,2]
        // and b=[2,3] give [1,3], while a=[1,1] and b=[] give [1,1].
        List<T> result = new ArrayList<>();
        for (T t : a) {
            if (!b.contains(t)) {
                result.add(t);
            }
        }
        for (T t : b) {
            if (!a.contains(t)) {
                result.add(t);
            }
        }
        return result;
    }
}
