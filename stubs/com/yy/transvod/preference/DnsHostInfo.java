// Stand-in for the TransVod player SDK (com.yy.transvod): the answer of the app's DNS hook.
package com.yy.transvod.preference;

public class DnsHostInfo {

    public boolean success;
    public String errMsg;
    public String[] ipsV4;
    public String[] ipsV6;
}
