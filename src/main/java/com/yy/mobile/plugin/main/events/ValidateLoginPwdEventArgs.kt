/*
 * Immutable event payload that carries a single required callback string.
 */
package com.yy.mobile.plugin.main.events

data class ValidateLoginPwdEventArgs(
    val urlCallbackInfo: String // 跳转h5链接传递的信令内容
)
