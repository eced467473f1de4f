/*
 * Models a push message whose fields Gson fills from the JSON keys named in SerializedName. Its
 * payload string is parsed into a NotifyInfo only when first requested, and the result is then
 * cached on the instance.
 */
package com.yy.mobile.ui.notify

import com.google.gson.annotations.SerializedName
import com.yy.mobile.util.json.JsonParser

data class PushEntity(
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("notification_ctrl") val notificationCtrl: String? = null,
    @SerializedName("notify_id") val notifyId: Long = -1,
    @SerializedName("img_url") val imgUrl: String? = null
) {
    private var mNotifyInfo: NotifyInfo? = null
    /**
     * Parsing runs only while the cache is null, so if the parse yields null the next call parses
     * again; a non-null result is reused.
     */
    fun obtainNotifyInfo(): NotifyInfo? {
        if (mNotifyInfo == null) {
            mNotifyInfo = JsonParser.parseJsonObject(payload, NotifyInfo::class.java)
        }
        return mNotifyInfo;
    }
}
