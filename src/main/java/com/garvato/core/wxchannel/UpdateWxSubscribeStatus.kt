/*
 * Mutable id and code pair, with a subscribed flag defaulting to false.
 */
package com.garvato.core.wxchannel

data class UpdateWxSubscribeStatus(
    var id: Int,
    var code:String,
    var isSub:Boolean = false
)
