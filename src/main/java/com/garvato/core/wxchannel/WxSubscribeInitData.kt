/*
 * Gson-mapped scene, templateId and reserved strings; any absent JSON key leaves its field null.
 */
package com.garvato.core.wxchannel

import com.google.gson.annotations.SerializedName

class WxSubscribeInitData {
    @SerializedName("scene")
    var scene: String? = null

    @SerializedName("templateId")
    var templateId: String? = null

    @SerializedName("reserved")
    var reserved: String? = null

    /**
     * Kotlin string templates print a null field as "null".
     */
    override fun toString(): String {
        return "WxSubscribeInitData(scene=$scene, templateId=$templateId, reserved=$reserved)"
    }
}
