/*
 * Pairs a game name with an integer status; GAME_NONE represents no game.
 */
package com.yy.mobile.baseapi.chatroom

data class GameStatus(
    // 游戏名称
    val game: String,
    // 游戏状态, -1无状态
    val status: Int
) {

    companion object {
        /**
         * Shared sentinel that carries the -1 "no status" code.
         */
        val GAME_NONE = GameStatus(
            game = "NONE",
            status = -1
        )
    }
}

const val LISTEN_KNOW = "LISTEN_KNOW"
