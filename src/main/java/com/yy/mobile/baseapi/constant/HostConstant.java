/*
 * Three action name strings for starting the main page and for handling notification clicks and
 * arrivals.
 */
package com.yy.mobile.baseapi.constant;

public interface HostConstant {
    /**
     * 启动主页面
     */
    String ACTION_START_MAIN = "START_MAIN";
    /**
     * 去往通知点击
     */
    String ACTION_NOTIFICATION_CLICK = "NOTIFICATION_CLICK";
    /**
     * 去往通知到达处理
     */
    String ACTION_NOTIFICATION_RECEIVE = "NOTIFICATION_RECEIVE";
}
