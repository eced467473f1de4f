/*
 * Enumerates channel tags, each carrying its string code in value.
 */
package com.yy.mobile.ui.deeplink.bean

enum class ChannelTag(val value: String) {
    NONE("0"),
    OPPO("1"),
    VIVO("2"),
    BAIDU("3"),
    IQIYI("4"),
}
