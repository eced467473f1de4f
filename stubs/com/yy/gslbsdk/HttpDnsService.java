// Stand-in for the GSLB HTTP DNS SDK (com.yy.gslbsdk): resolves through the platform's DNS
// instead of the SDK's servers.
package com.yy.gslbsdk;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsService {

    public static final int ERROR_UNKNOWN_HOST = 1;

    public DnsResultInfo getIpsByHost(String host) {
        DnsResultInfo info = new DnsResultInfo();
        try {
            List<String> v4 = new ArrayList<>();
            List<String> v6 = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) {
                    v4.add(address.getHostAddress());
                } else if (address instanceof Inet6Address) {
                    v6.add(address.getHostAddress());
                }
            }
            info.mIpsV4 = v4.toArray(new String[0]);
            info.mIpsV6 = v6.toArray(new String[0]);
        } catch (UnknownHostException e) {
            info.mErrorCode = ERROR_UNKNOWN_HOST;
        }
        return info;
    }
}
