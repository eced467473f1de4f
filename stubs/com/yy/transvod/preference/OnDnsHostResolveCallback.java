// Stand-in for the TransVod player SDK (com.yy.transvod): the app's DNS hook.
package com.yy.transvod.preference;

public interface OnDnsHostResolveCallback {

    DnsHostInfo onDnsHostResolve(String host);
}
