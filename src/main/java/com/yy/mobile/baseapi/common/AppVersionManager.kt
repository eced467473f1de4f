/*
 * Records each app version the first time it runs and raises one of two flags. The versions are
 * kept as a newest-first JSON list in CommonPref. updateHistoryVersions reads that list through
 * getHistoryVersions and, if the current version code is absent, prepends it and saves the list.
 * It then sets isCoverInstall when older entries existed, or isFirstStart when the list was empty.
 * The find methods re-read the stored list on every call, and printUpdateHistoryVersionsMsg logs
 * the JSON saved by the last update in this process.
 */
package com.yy.mobile.baseapi.common

import android.content.Context

import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import tv.athena.util.VersionUtil

/**
 * 版本覆盖安装或首次启动版本升级
 *
 * 目的：用于记录版本首次启动。
 *
 * 定义 用户仅在应用升级/首次安装后，启动应用的情况。
 *
 * 这里需要把用户首次安装、版本覆盖安装、应用更新，分成3类场景。
 *
 * 覆盖安装：指的是在应用未卸载的情况下，进行安装。
 *
 * 升级安装：指的是在当前应用版本以下的情况，进行安装。
 *
 * 首次安装：指的是在应用被成功安装的系统后，第一次进行安装。
 *
 * 首次启动：指的是应用在覆盖安装、升级安装或首次安装后，第一次被启动时统计
 */
object AppVersionManager {

    private const val TAG = "AppVersionManager"

    private const val KEY_FOR_STORE_VERSIONS = "key_for_store_versions"

    /**
     * 是否是覆盖安装进行首次启动
     */
    @JvmStatic
    var isCoverInstall: Boolean = false

    /**
     * 是否是新安装版本第一次启动
     */
    @JvmStatic
    var isFirstStart: Boolean = false


    private var updateHistoryVersionsMsg: String? = null

    /**
     * 更新版本信息到缓存
     */
    @JvmStatic
    fun updateHistoryVersions(context: Context) {
        val versions = getHistoryVersions()
        val isVersionsEmpty = versions.isEmpty()
        val versionCode = VersionUtil.getVersionCode(context)
        // A matching code means this version was recorded on an earlier launch, so nothing is
        // saved and both flags keep their current values.
        if (!isVersionsEmpty && versions.find { it.versionCode == versionCode } != null) {
            return
        } else {
            val versionName = VersionUtil.getAppVersionName(context)
            // Index 0 keeps the list newest first; for example, history [code 10] becomes [code
            // 11, code 10] when version 11 first runs.
            versions.add(0, AppVersionInfo(versionName, versionCode, System.currentTimeMillis()))
            val jsonStr = JsonParser.toJson(versions)
            CommonPref.instance().putString(KEY_FOR_STORE_VERSIONS, jsonStr)
            print(jsonStr)
            updateHistoryVersionsMsg = jsonStr
            // Uses the emptiness of the list as it was read before the prepend, so the first
            // version ever recorded counts as a first start.
            if (!isVersionsEmpty) {
                coverVersionBehavior()
            } else {
                // 首次安装后启动
                appFirstStartBehavior()
            }
        }
    }

    /**
     * 获取所有历史版本信息
     */
    @JvmStatic
    fun getHistoryVersions(): ArrayList<AppVersionInfo> {
        // With no stored key, the default makes this return an empty list without parsing. A parse
        // failure is logged and also yields an empty list, which updateHistoryVersions then treats
        // as a first install.
        val def = "{}"
        val versions = CommonPref.instance().getString(KEY_FOR_STORE_VERSIONS, def)
        return try {
            if (versions == def) ArrayList() else JsonParser.parseJsonList(versions, AppVersionInfo::class.java) as ArrayList<AppVersionInfo>
        } catch (e: Exception) {
            MLog.error(TAG, e)
            ArrayList()
        }
    }

    /**
     * 查找历史版本 versionCode
     * 1. last 为 0 表示最近一次记录的版本
     */
    @JvmStatic
    @JvmOverloads
    fun findHistoryVersionCode(last: Int = 0): Int? {
        return findHistoryVersionInfo(last)?.versionCode
    }

    /**
     * 查找历史版本信息
     * 1. last 为 0 表示最近一次记录的版本
     */
    @JvmStatic
    @JvmOverloads
    fun findHistoryVersionInfo(last: Int = 0): AppVersionInfo? {
        val versions = getHistoryVersions()
        // Any out-of-range index, including a negative one, gives null; last = 1 gives the version
        // recorded before the newest.
        return if (last in versions.indices) versions[last] else null
    }

    /**
     * Logs nothing until updateHistoryVersions has saved a new entry in this process, since the
     * message is only set there.
     */
    @JvmStatic
    fun printUpdateHistoryVersionsMsg() {
        updateHistoryVersionsMsg?.let {
            MLog.info(TAG, it)
        }
    }

    /**
     * 覆盖安装
     */
    private fun coverVersionBehavior() {
        print("cover install")
        isCoverInstall = true
    }

    /**
     * 新安装
     */
    private fun appFirstStartBehavior() {
        print("new install")
        isFirstStart = true
    }

    private fun print(msg: String) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, msg)
        }
    }

}
