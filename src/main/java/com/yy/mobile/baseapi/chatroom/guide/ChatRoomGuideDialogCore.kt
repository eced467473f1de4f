package com.yy.mobile.baseapi.chatroom.guide

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single

/**
 *
 * 指南弹窗相关协议,
 * 主功能是供给与HostessInfo, 另一个则是负责展示指南的弹窗
 */
interface ChatRoomGuideDialogCore {

    /**
     * hostess info请求接口, 使用默认数量
     */
    fun reqRoomHostessList(): Single<RoomHostessInfo> = reqRoomHostessList(null)

    /**
     * 重载
     * @param size 展示指定个数量hostess, null 为默认数量
     */
    fun reqRoomHostessList(size: Int? = null): Single<RoomHostessInfo>

    /**
     * 显示对话框
     */
    fun showDialog(hostessInfo: RoomHostessInfo, activity: FragmentActivity?)
}
