/*
 * Immutable holder of three Long identifiers, each defaulting to zero when omitted.
 */
package com.garvato.core.channel

class ChannelData(
        val topASid: Long = 0,
        val topSid: Long = 0,
        val subSid: Long = 0
)
