package com.yy.mobile.richtext;

/**
 * A channel ticket: the channel (sid) and sub-channel (ssid, 0 when absent) it opens.
 */
public class ChannelTicketInfo {

    /**
     * Final, so a ticket never changes after construction.
     */
    public final long sid;
    public final long ssid;

    public ChannelTicketInfo(long sid, long ssid) {
        this.sid = sid;
        this.ssid = ssid;
    }
}
