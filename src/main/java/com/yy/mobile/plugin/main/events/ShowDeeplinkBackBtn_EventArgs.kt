package com.yy.mobile.plugin.main.events

/**
 * 通知显示deeplink中转页左上角返回按钮的事件
 */
data class ShowDeeplinkBackBtn_EventArgs(
  /**
   * 来源标识，必填参数
   */
  var form: String,
)
