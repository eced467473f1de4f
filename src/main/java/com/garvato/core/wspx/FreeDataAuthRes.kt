/*
 * Models a JSON record of six string fields that Gson fills by the exact key named in each
 * annotation.
 */
package com.garvato.core.wspx

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave an absent key null despite these non-null types, since it may skip Kotlin's
 * constructor checks.
 */
data class FreeDataAuthRes(
    @SerializedName("timeStamp") val timeStamp: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("packageId") val packageId: String,
    @SerializedName("operType") val operType: String,
    @SerializedName("transactionID") val transactionID: String,
    @SerializedName("status") val status: String,
)
