package com.garvato.core.wspx

import com.google.gson.annotations.SerializedName

/**
 * 流量服务信息
 */
data class WspxState(
    @SerializedName("isHealth") var isHealth: Boolean,
    @SerializedName("isTrafficEnable") var isTrafficEnable: Boolean,
    @SerializedName("isWspxAvailable") var isWspxAvailable: Boolean,
    @SerializedName("orderType") var orderType: Int,
    @SerializedName("realTimeTrafficUrl") var realTimeTrafficUrl: String?,
    @SerializedName("serviceStatus") var serviceStatus: Int,
    @SerializedName("wspxPhoneNumber") var wspxPhoneNumber: String?,
    @SerializedName("wspxToken") var wspxToken: String?,
    @SerializedName("wspxStatus") var wspxStatus: Int,
    @SerializedName("packageId") var packageId: String
)
