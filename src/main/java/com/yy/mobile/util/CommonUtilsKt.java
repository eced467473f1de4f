package com.yy.mobile.util;

public class CommonUtilsKt {

    /**
     * The IP stacks a network offers.
     */
    public enum IP {
        IPV4_ONLY,
        IPV6_ONLY,
        /**
         * Both IPv6 and IPv4.
         */
        IPV6_V4
    }
}
