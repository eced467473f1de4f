/*
 * Bundles RoomHostess entries and showLimit; ChatRoomGuideDialogCore requests emit this.
 */
package com.yy.mobile.baseapi.chatroom.guide

data class RoomHostessInfo(
    val list: List<RoomHostess>,
    val showLimit: Int
)
