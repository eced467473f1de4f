/*
 * Process-wide static state for preloaded data, a listener, package and label lists, and requested
 * URLs. Only alreadySendAppList persists across restarts, through CommonPref.
 */
package com.garvato.core.preload

import android.text.TextUtils

import com.yy.mobile.util.pref.CommonPref

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

open class PreloadStore {
    companion object {
        var preloadData: PreloadData? = null
        var preloadListener: PreloadListener? = null

        var pkgList: CopyOnWriteArrayList<String>? = null

        var appLabelListContent = ""

        var reqList: ArrayList<String> = ArrayList<String>() //已经请求过的url

        var alreadySendAppList: Boolean
            get() {
                // This reads false when the key was never written, because the default "-1" is not
                // "1".
                return TextUtils.equals(
                    CommonPref.instance().getString("alreadySendAppList", "-1"), "1"
                )
            }
            set(alreadySendAppList) {
                if (alreadySendAppList) {
                    CommonPref.instance().putString("alreadySendAppList", "1")
                } else {
                    CommonPref.instance().putString("alreadySendAppList", "-1")
                }
            }

        /**
         * Only the data and the listener are reset; pkgList, appLabelListContent and reqList keep
         * their values.
         */
        fun clear() {
            preloadData = null
            preloadListener = null
        }

        fun checkReqUrlForAppList(url: String) {
            // Empty URLs are skipped. A repeated URL is appended again, because the list does no
            // deduplication.
            if (!TextUtils.isEmpty(url)) {
                reqList.add(url)
            }
        }
    }
}
