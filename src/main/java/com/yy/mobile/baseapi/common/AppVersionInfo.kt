/*
 * Data for one recorded app version: its name, its code and the millisecond time at which it was
 * first recorded.
 */
package com.yy.mobile.baseapi.common

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
data class AppVersionInfo(
        /**
         *  应用版本名
         */
        val versionName: String,
        /**
         *  应用版本号
         */
        val versionCode: Int,
        /**
         *  版本安装/升级的时间
         */
        val installTime: Long
)
