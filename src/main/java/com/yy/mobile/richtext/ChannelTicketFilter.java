package com.yy.mobile.richtext;

import java.util.regex.Pattern;

/**
 * A channel ticket in a message is a link yy://ticket/&lt;sid&gt; or yy://ticket/&lt;sid&gt;/&lt;ssid&gt;.
 */
public class ChannelTicketFilter {

    public static final Pattern TICKET_PATTERN = Pattern.compile("yy://ticket/(\\d+)(?:/(\\d+))?");

    public static boolean isChannelTicketMessage(String msg) {
        return msg != null && TICKET_PATTERN.matcher(msg).find();
    }
}
