// Stand-in for the GSLB HTTP DNS SDK (com.yy.gslbsdk): one host's addresses.
package com.yy.gslbsdk;

public class DnsResultInfo {

    /** 0 when the host resolved. */
    public int mErrorCode;
    public String[] mIpsV4 = new String[0];
    public String[] mIpsV6 = new String[0];
}
