// Stand-in for the athena util SDK (tv.athena.util): small functional helpers.
package tv.athena.util;

public final class FP {

    /**
     * Equal, or both null.
     */
    public static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
