/*
 * Holds the fixed back-link URIs, channel identifiers, analytics event IDs with their labels, and
 * two channel lists used by the deep-link code. Channel values are compared by exact string
 * equality, so their case matters.
 */
package com.yy.mobile.ui.deeplink

object DpConstants {
    const val OPPO_BACK_URL = "oppobrowser://resume?from=com.duowan.mobile"
    const val VIVO_BACK_URL = "vivobrowser://browser.vivo.com"
    const val IQIYI_BACK_URL = "iqiyi://mobile/back?pkg=com.duowan.mobile"

    const val DEEPLINK_CHANNEL_BAIDU = "com.baidu.searchbox"
    const val DEEPLINK_CHANNEL_IQIYI = "iqiyi"
    const val DEEPLINK_CHANNEL_OPPO = "OPPO"
    const val DEEPLINK_CHANNEL_VIVO = "vivo"

    const val EVENT_ID_DEEPLINK_CHANNEL = "50029"
    const val EVENT_LALEL_PRESS_BACK_CLICK = "0002"
    const val DEEPLINK_CHANNEL_KEY_BACK_TO_OPPO = "1"
    const val DEEPLINK_CHANNEL_KEY_BACK_TO_VIVO = "2"

    //dplink panel
    const val EVENT_ID_DEEPLINK_CHANNEL_NEW = "56602"
    const val EVENT_LALEL_DEEPLINK_BTN_CLICK = "0001"
    /**
     * Label "0002" is also used by EVENT_LALEL_PRESS_BACK_CLICK; the two stay apart only through
     * their different event IDs.
     */
    const val EVENT_LALEL_DEEPLINK_BTN_EXPOSE = "0002"

    val ALL_CHANNEL = arrayListOf(DEEPLINK_CHANNEL_BAIDU,
            DEEPLINK_CHANNEL_IQIYI,
            DEEPLINK_CHANNEL_OPPO,
            DEEPLINK_CHANNEL_VIVO
    )

    /**
     * A subset of ALL_CHANNEL that holds two of its four entries.
     */
    val DEEP_LINK_BACK_MANAGER_CHANNEL = arrayListOf(DEEPLINK_CHANNEL_BAIDU,
            DEEPLINK_CHANNEL_IQIYI
            )
}
