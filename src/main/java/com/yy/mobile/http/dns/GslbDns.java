/*
 * Shares one HttpDnsService for the process, created when the class loads and reached through
 * inst().
 */
package com.yy.mobile.http.dns;

import com.yy.gslbsdk.HttpDnsService;

/**
 * The app's HTTP DNS.
 */
public class GslbDns {

    private static final GslbDns sInstance = new GslbDns();

    private final HttpDnsService mService = new HttpDnsService();

    public static GslbDns inst() {
        return sInstance;
    }

    public HttpDnsService getHttpDnsService() {
        return mService;
    }
}
