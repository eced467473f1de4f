package com.yy.mobile.plugin.main.events

/**
 * 三方静默登陆用户的参数
 * @param autoLogin true 自动登陆
 * @param userId 自动登陆的sdk给的userId
 */
data class AutoLoginEventArgs(
    val autoLogin: Boolean = false,
    val userId: Long = 0
)
