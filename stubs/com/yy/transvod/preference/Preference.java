// Stand-in for the TransVod player SDK (com.yy.transvod): process-wide player settings; the
// players resolve network hosts through the DNS hook set here.
package com.yy.transvod.preference;

public class Preference {

    private static volatile OnDnsHostResolveCallback sDnsCallback;

    public static void setDnsHostResolveCallback(OnDnsHostResolveCallback callback) {
        sDnsCallback = callback;
    }

    /**
     * The hook's answer for the host, or null when no hook is set.
     */
    public static DnsHostInfo resolveHost(String host) {
        OnDnsHostResolveCallback callback = sDnsCallback;
        return callback == null ? null : callback.onDnsHostResolve(host);
    }
}
