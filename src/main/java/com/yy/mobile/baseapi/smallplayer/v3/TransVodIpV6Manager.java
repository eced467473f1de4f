/*
 * A single shared instance decides whether video playback should use IPv6, and answers the
 * player's DNS lookups. init() installs a resolver callback on the player's Preference. Each
 * lookup either uses a fixed test table, when a stored preference enables it, or asks the HTTP DNS
 * service and returns its IPv4 addresses, plus IPv6 addresses when shouldUseV6() is true. On a
 * dual-stack network both shouldUseV6() and the resolver depend on the Callback set through
 * setCallback; with no callback set, dual stack counts as not using IPv6.
 */
package com.yy.mobile.baseapi.smallplayer.v3;

import android.content.Context;

import com.yy.gslbsdk.DnsResultInfo;
import com.yy.mobile.http.dns.GslbDns;
import com.yy.mobile.util.CommonUtilsKt;
import com.yy.mobile.util.dns.NetStackCheck;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.transvod.preference.DnsHostInfo;
import com.yy.transvod.preference.OnDnsHostResolveCallback;
import com.yy.transvod.preference.Preference;

import java.util.HashMap;
import java.util.Map;

public class TransVodIpV6Manager {

    private static final String TAG = "TransVodIpV6Manager";

    /**
     * Null until setCallback; null is treated the same as hasHitIpv6() returning false.
     */
    private Callback mCallback;
    /**
     * Boxed so that null means not read yet. The preference is read once, and later changes to it
     * are not seen by this instance.
     */
    private Boolean mUseTestVideoIp;

    /**
     * Host-to-address map read only by resolveDnsHostTest.
     */
    private static final Map<String, String> TEST_VIDEO_IP = new HashMap<String, String>(){{
        put("stream-a.example", "203.0.113.1");
        put("stream-b.example", "203.0.113.2");
        put("stream-c.example", "203.0.113.3");
        // flv for ipv6 test
        put("flv-v6-a.example", "203.0.113.4");
        put("flv-v6-b.example", "203.0.113.5");
        put("flv-v6-c.example", "203.0.113.6");
    }};

    public interface Callback {
        boolean hasHitIpv6();
    }

    /**
     * The test-mode check runs at each lookup, but its value is cached after the first lookup.
     */
    public void init(Context context) {
        MLog.info(TAG, "init called with: context = " + context + "");
        Preference.setDnsHostResolveCallback(new OnDnsHostResolveCallback() {
            @Override
            public DnsHostInfo onDnsHostResolve(String host) {
                if (useTestVideoIp()) {
                    return resolveDnsHostTest(host);
                } else {
                    return resolveDnsHost(host);
                }
            }
        });
    }

    /**
     * The HTTP DNS service is still queried, but only for the success flag. Hosts missing from the
     * table get no IPv4 addresses, and ipsV6 is never filled.
     */
    private DnsHostInfo resolveDnsHostTest(String host) {
        DnsHostInfo hostInfo = new DnsHostInfo();
        DnsResultInfo res = GslbDns.inst().getHttpDnsService().getIpsByHost(host);
        if (TEST_VIDEO_IP.containsKey(host)) {
            hostInfo.ipsV4 = new String[]{TEST_VIDEO_IP.get(host)};
        }

        hostInfo.success = res.mErrorCode == 0;
        hostInfo.errMsg = null;

        MLog.info(TAG, "resolveDnsHostTest errorCode: %d, hostName: %s, ipsV4: %s, ipsV6: %s",
                res.mErrorCode, host, printArray(hostInfo.ipsV4), printArray(hostInfo.ipsV6));

        return hostInfo;
    }

    private DnsHostInfo resolveDnsHost(String host) {
        MLog.info(TAG, "resolveDnsHost host [" + host + "], begin");

        CommonUtilsKt.IP stack = NetStackCheck.INSTANCE.getCurrentNetStack();
        // On dual stack with the IPv6 test hit, an empty DnsHostInfo is returned, and the log line
        // calls this using local DNS.
        if (stack == CommonUtilsKt.IP.IPV6_V4 && (mCallback != null && mCallback.hasHitIpv6())) {
            MLog.info(TAG, "onDnsHostResolve, dual stack hit v6 abtest, use local dns");
            return new DnsHostInfo();
        }

        DnsHostInfo hostInfo = new DnsHostInfo();
        DnsResultInfo res = GslbDns.inst().getHttpDnsService().getIpsByHost(host);
        // Because dual stack with a hit has already returned, this is true only on an IPv6-only
        // stack, unless the stack reading changes between the two calls.
        boolean shouldUseV6 = shouldUseV6();
        if (shouldUseV6) {
            hostInfo.ipsV6 = res.mIpsV6;
        }
        hostInfo.ipsV4 = res.mIpsV4;

        hostInfo.success = res.mErrorCode == 0;
        hostInfo.errMsg = null;

        MLog.info(TAG, "onDnsHostResolve errorCode: %d, hostName: %s, shouldUseV6: %b, ipsV4: %s, ipsV6: %s",
                res.mErrorCode, host, shouldUseV6, printArray(res.mIpsV4), printArray(res.mIpsV6));

        return hostInfo;
    }

    /**
     * Reads the stored flag once, defaulting to false.
     */
    private boolean useTestVideoIp() {
        if (mUseTestVideoIp == null) {
            mUseTestVideoIp = CommonPref.instance().getBoolean("PREF_ENABLE_TEST_IP_VIDEO_STREAM", false);
        }

        return mUseTestVideoIp;
    }

    /**
     * null gives an empty string, and {"a","b"} gives "[a,b,]".
     */
    private String printArray(String[] arr) {
        if (arr == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (String s : arr) {
            sb.append(s).append(",");
        }

        sb.append("]");
        return sb.toString();
    }

    /**
     * IPV6_ONLY gives true, IPV6_V4 gives the callback's answer, and IPV4_ONLY or any other value
     * gives false.
     */
    public boolean shouldUseV6() {
        boolean shouldUseV6;
        CommonUtilsKt.IP ip = NetStackCheck.INSTANCE.getCurrentNetStack();
        switch (ip) {
            case IPV6_ONLY:
                shouldUseV6 = true;
                break;
            case IPV6_V4:
                shouldUseV6 = (mCallback != null && mCallback.hasHitIpv6());
                break;
            case IPV4_ONLY:
            default:
                shouldUseV6 = false;
                break;
        }

        MLog.info(TAG, "shouldUseV6 called: %b, ip: %s", shouldUseV6, ip);
        return shouldUseV6;
    }

    public void setCallback(Callback callback) {
        MLog.info(TAG, "setCallback called with: callback = " + callback + "");
        mCallback = callback;
    }

    /**
     * The Holder class is loaded, and INSTANCE created, on the first getInstance call.
     */
    public static TransVodIpV6Manager getInstance() {
        return Holder.INSTANCE;
    }
    private TransVodIpV6Manager() {}

    private static class Holder {
        private static final TransVodIpV6Manager INSTANCE = new TransVodIpV6Manager();
    }
}
