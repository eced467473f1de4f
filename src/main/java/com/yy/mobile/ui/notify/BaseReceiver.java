/*
 * Shared holder for notification state, built on first use through the synchronized getInstance.
 * It carries notification id counters for live, IM and system messages, unread counters and flags,
 * a start time, and a map of push info keyed by Int64. Every field is public and mutable, so
 * callers read and change the shared instance directly.
 */
package com.yy.mobile.ui.notify;

import com.yy.mobile.yyprotocol.core.Int64;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseReceiver {

    private static BaseReceiver receiverCore;

    /**
     * The counters are AtomicInteger so ids can be taken with atomic increments from any thread.
     * The live, IM and system sequences start at 2000, 1000 and 100.
     */
    public AtomicInteger liveId = new AtomicInteger(2000);

    public AtomicInteger imId = new AtomicInteger(1000);

    public AtomicInteger systemId = new AtomicInteger(100);

    /**
     * 前台通知栏 NotificationId
     */
    public static final int channelForegroundNotifyId = 1000010;

    public static final int notifyBarNotifyId = 1000011;

    /**
     * 未读消息计算
     */

    public int count = 1;

    public int imcount = 0;

    /**
     * 判断 IOS Service banner 唤起有push message是否重复
     */
    public boolean hasPushServieMsg = false;

    /**
     * 从launch start intent跳转 补发交互请求
     */
    public boolean isFromLaunchJump = false;

    /**
     * Keys are Int64 values, so lookups depend on how Int64 defines equals and hashCode.
     */
    public HashMap<Int64, NotifyInfo> pushMap = new HashMap<Int64, NotifyInfo>();

    /**
     * 是否清除IM未读消息计数
     */
    public boolean ifRevertIMCount = false;

    /**
     * 是否清除未读消息计数
     */
    public boolean ifRevertCount = false;

    // 应用启动交互时间
    public long appStartTime = 0;

    public static final String YY_IM_MSG_CLEAR = "com.duowan.mobile.CLEAR_IM_MSG";

    /**
     * Synchronizing the method means two threads calling it first at the same moment still get one
     * shared instance.
     */
    public static synchronized BaseReceiver getInstance() {
        if (receiverCore == null) {
            receiverCore = new BaseReceiver();
        }
        return receiverCore;
    }
}
