/*
 * Mutable holder for a button name, a back URL and a channel tag string.
 */
package com.yy.mobile.ui.deeplink.bean

data class DplinkBackInfo(
    var btnName: String = "",
    var backUrl: String = "",
    var channelTag: String = ""
)
