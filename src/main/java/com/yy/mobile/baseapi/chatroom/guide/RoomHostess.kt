package com.yy.mobile.baseapi.chatroom.guide

/**
 * 厅主对象
 * @property name 昵称
 * @property img 图片url
 */
data class RoomHostess(
    val name: String,
    val uid: Long,
    val img: String,
    val sid: Long,
    val ssid: Long,
    val asid: Long
)
