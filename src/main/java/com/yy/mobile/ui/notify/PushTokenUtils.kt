/*
 * Keeps a process-wide list of distinct push tokens in the order first cached, held in a
 * copy-on-write list that callers can read while tokens are added.
 */
package com.yy.mobile.ui.notify

import java.util.concurrent.CopyOnWriteArrayList

class PushTokenUtils {
    companion object {
        private val cacheTokenList = CopyOnWriteArrayList<String>()

        fun cacheToken(token: String) {
            if (!cacheTokenList.contains(token)) {
                cacheTokenList.add(token)
            }
        }

        /**
         * Returns the live list itself, so callers see later additions, while each iteration walks
         * a snapshot.
         */
        fun getCacheTokenList(): List<String> {
            return cacheTokenList
        }
    }
}
