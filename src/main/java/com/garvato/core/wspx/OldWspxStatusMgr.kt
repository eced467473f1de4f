/*
 * Persists the free-data order state as one JSON string in CommonPref and reads it back for
 * NewFreeDataServiceMgr. Each method first reads the stored string; an empty string means no
 * state, which gives status 1 or null state info. updateWspxStatus writes only successful auth
 * results, syncServiceFreeDataStatus only rewrites existing state, and cleanWspxStatus removes it.
 */
package com.garvato.core.wspx

import com.google.gson.Gson
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

/**
 * 老的流量服务管理器
 */
object OldWspxStatusMgr {
    private const val TAG = "OldWspxStatusMgr"

    /**
     * 旧流量服务信息
     */
    private const val SP_SAVE_WSPX_STATE = "sp_save_wspx_state"

    /**
     * json 解析器
     */
    private val mGson: Gson = Gson()

    /**
     * 获取流量状态
     */
    fun getWspxStatus(): Int {
        val wspxStatus =
            CommonPref.instance()
                .getString(SP_SAVE_WSPX_STATE, "")
        MLog.info(TAG, "getWspxStatus wspxStatus = $wspxStatus")
        // With no saved state the status is 1, which NewFreeDataServiceMgr treats as not ordered.
        if (wspxStatus.isNotEmpty()) {
            val retStatus = mGson.fromJson(wspxStatus, WspxState::class.java)
            return retStatus.wspxStatus
        }
        return 1
    }

    /**
     * 获取流量状态详情
     */
    fun getWspxStateInfo(): WspxState? {
        val retState = CommonPref.instance().getString(SP_SAVE_WSPX_STATE, "")
        MLog.info(TAG, "getWspxStateInfo retState = $retState")
        if (retState.isNotEmpty()) {
            return mGson.fromJson(retState, WspxState::class.java)
        }
        return null
    }

    /**
     * 同步流量服务
     *
     * @param free 为 1 时 wspxStatus 置 0，否则置 1
     */
    fun syncServiceFreeDataStatus(free: Int) {
        val wspxStatus = CommonPref.instance().getString(SP_SAVE_WSPX_STATE, "")
        MLog.info(TAG, "syncServiceFreeDataStatus free = $free, wspxStatus = $wspxStatus")
        // Without saved state nothing is written, so a sync cannot create state; only
        // updateWspxStatus can.
        if (wspxStatus.isNotEmpty()) {
            val retStatus = mGson.fromJson(wspxStatus, WspxState::class.java)
            if (free == 1) {
                retStatus.wspxStatus = 0
            } else {
                retStatus.wspxStatus = 1
            }
            val saveState = mGson.toJson(retStatus)
            CommonPref.instance().putString(SP_SAVE_WSPX_STATE, saveState)
        }
    }


    /**
     * 更新 流量服务信息
     */
    fun updateWspxStatus(authRes: FreeDataAuthRes) {
        val wspxStatus = CommonPref.instance().getString(SP_SAVE_WSPX_STATE, "")
        MLog.info(TAG, "updateWspxStatus oldStatus = $wspxStatus, authRes = $authRes")
        val status = authRes.status
        // Only status 0 continues, so the wspxStatus written below is always 0; a non-numeric
        // status or operType throws NumberFormatException out of this method.
        if (Integer.parseInt(status) != 0) {
            return
        }
        MLog.info(TAG, "updateWspxStatus continue")
        val saveStatus: String
        // Existing state keeps its other fields and has the auth fields overwritten; otherwise a
        // fresh state is built.
        if (wspxStatus.isNotEmpty()) {
            val retStatus = mGson.fromJson(wspxStatus, WspxState::class.java)
            retStatus.wspxStatus = Integer.parseInt(authRes.status)
            retStatus.wspxPhoneNumber = authRes.phoneNumber
            val operType = authRes.operType
            retStatus.orderType = Integer.parseInt(operType)
            retStatus.packageId = authRes.packageId
            saveStatus = mGson.toJson(retStatus, WspxState::class.java)
        } else {
            // A new state starts with all three flags false and serviceStatus -1; only the auth
            // fields carry data.
            val retStatus = WspxState(
                isHealth = false,
                isTrafficEnable = false,
                isWspxAvailable = false,
                wspxStatus = Integer.parseInt(authRes.status),
                realTimeTrafficUrl = "",
                orderType = Integer.parseInt(authRes.operType),
                wspxPhoneNumber = authRes.phoneNumber,
                wspxToken = "",
                serviceStatus = -1,
                packageId = authRes.packageId
            )
            saveStatus = mGson.toJson(retStatus, WspxState::class.java)
        }
        MLog.info(TAG, "updateWspxStatus newStatus = $saveStatus")
        CommonPref.instance().putString(SP_SAVE_WSPX_STATE, saveStatus)
    }

    /**
     * After removal, getWspxStatus returns 1 and getWspxStateInfo returns null.
     */
    fun cleanWspxStatus() {
        MLog.info(TAG, "cleanWspxStatus start")
        CommonPref.instance().remove(SP_SAVE_WSPX_STATE)
    }
}
