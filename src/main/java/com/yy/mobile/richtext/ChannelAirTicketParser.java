package com.yy.mobile.richtext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Reads the channel tickets of a message, in the order they stand.
 */
public class ChannelAirTicketParser {

    public static List<ChannelTicketInfo> parseChannelTicket(String msg) {
        List<ChannelTicketInfo> tickets = new ArrayList<>();
        // Null gives an empty list; the result is never null.
        if (msg == null) {
            return tickets;
        }
        Matcher m = ChannelTicketFilter.TICKET_PATTERN.matcher(msg);
        while (m.find()) {
            try {
                tickets.add(new ChannelTicketInfo(Long.parseLong(m.group(1)),
                        m.group(2) == null ? 0 : Long.parseLong(m.group(2))));
            } catch (NumberFormatException ignored) {
                // an id too long for a long is no ticket
            }
        }
        return tickets;
    }
}
