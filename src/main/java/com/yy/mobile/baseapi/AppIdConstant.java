/*
 * Default app id strings, used when no override has been set.
 */
package com.yy.mobile.baseapi;

public class AppIdConstant {
    public static final String YY_APP_ID_Platform = "yym";
    public static final String YY_APP_ID = "yymand";
}
