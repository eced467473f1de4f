/*
 * Returns a fixed QQ app id and a QQ wallet callback scheme, which is that id with the prefix
 * "qwallet".
 */
package com.yy.mobile.baseapi;

public class QQAppId {
    private static final String APP_ID_QQ = "YOUR_QQ_APP_ID";

    private static final String QQWalletCallbackScheme = "qwalletYOUR_QQ_APP_ID";

    public static String getAppId(){
        return APP_ID_QQ;
    }

    public static String getQQWalletCallbackScheme(){
        return QQWalletCallbackScheme;
    }
}
