/*
 * Holds a room's hostess value, name and its AnchorInfo entries.
 */
package com.yy.mobile.baseapi.chatroom

data class RoomInfo(
    val hostess: Long,
    val name: String,
    val infos: List<AnchorInfo>
)
