/*
 * Immutable value holding one anchor's name, uid and position.
 */
package com.yy.mobile.baseapi.chatroom

data class AnchorInfo(
    val name: String,
    val uid: Long,
    val position: Int
)
