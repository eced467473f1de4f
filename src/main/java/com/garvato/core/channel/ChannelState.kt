/*
 * Channel states a YYState can hold; only No_Channel is declared.
 */
package com.garvato.core.channel

enum class ChannelState {
    No_Channel
}
