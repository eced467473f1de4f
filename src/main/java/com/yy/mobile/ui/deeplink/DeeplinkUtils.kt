/*
 * Helpers for deep-link launches: they read the back URL and button name from a link, decide
 * whether a channel is intercepted, and send the user back to the calling app or browser. Both
 * getDeepLinkBackUrl and both getDeepLinkBtnName overloads share splitStr. They only parse when
 * the text mentions both deeplink_channel and the wanted key, and any failure is logged and
 * becomes an empty string. The two send functions report button exposure and clicks for the
 * deep-link panel.
 */
package com.yy.mobile.ui.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.util.log.MLog

import java.net.URLDecoder

object DeeplinkUtils {

    const val TAG = "DeeplinkUtils"

    /**
     * Back to vivo browser
     */
    fun goBackVivoBrowser(activity: Activity, backUrl: String?) {
        // A null or empty backUrl falls back to the fixed VIVO_BACK_URL, and both are parsed as
        // intent URIs.
        val intent = if (!TextUtils.isEmpty(backUrl)) {
            Intent.parseUri(backUrl, Intent.URI_INTENT_SCHEME)
        } else {
            Intent.parseUri(DpConstants.VIVO_BACK_URL, Intent.URI_INTENT_SCHEME)
        }
        intent.addCategory("android.intent.category.BROWSABLE")
        // Clears the four URI-permission grant bits by AND-ing with the inverse of their union, so
        // a parsed link that set read or write grants (0x1, 0x2) carries neither.
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        // Clearing the component and, from API 15 on, the selector leaves only the intent's data,
        // action and categories to choose the target activity.
        intent.component = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.selector = null
        }
        try {
            // Request code -1 asks for no result, and a launch failure is only printed.
            activity.startActivityIfNeeded(intent, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back to third app
     */
    fun goBackThirdApp(activity: Activity, backUrl: String?) {
        MLog.info(TAG, "backUrl:$backUrl")
        // A null or empty backUrl does nothing; otherwise it is opened as an ACTION_VIEW link in a
        // new task, and start failures are only printed.
        if (!TextUtils.isEmpty(backUrl)) {
            val uri = Uri.parse(backUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the raw back_url value from the query, still percent-encoded, or an empty string
     * when the query is empty, lacks deeplink_channel or back_url, or splitting throws.
     */
    fun getDeepLinkBackUrl(uri: Uri): String {
        val queryStr = uri.query
        try {
            if (!TextUtils.isEmpty(queryStr)) {
                if (queryStr.contains("deeplink_channel") && queryStr.contains("back_url")) {
                    return splitStr(queryStr, "back_url=")
                }
            }
        } catch (e: Exception) {
            MLog.info(TAG, e.message)
        }
        return ""
    }

    /**
     * Splits on tag as a regex and keeps the text after the first match up to the next '&'; e.g.
     * "deeplink_channel=x&back_url=a%3A%2F%2Fb&btn_name=Go" with "back_url=" gives "a%3A%2F%2Fb".
     * If tag is absent or ends the text, dropLastWhile leaves one piece and keyValue[1] throws,
     * which the callers catch and turn into "".
     */
    private fun splitStr(urlStr: String, tag: String): String {
        if (!TextUtils.isEmpty(urlStr)) {
            val keyValue = urlStr.split(tag.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return keyValue[1].substringBefore('&')
        }
        return ""
    }

    /**
     * Follows the same rule as the Uri overload but checks the whole string, so the keys also
     * count when they appear outside the query.
     */
    fun getDeepLinkBackUrl(url: String): String {
        var result = ""
        try {
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("deeplink_channel") && url.contains("back_url")) {
                    return splitStr(url, "back_url=")
                }
            }
        } catch (e: Exception) {
            MLog.info(TAG, e.message)
        }
        return result
    }

    /**
     * Works like getDeepLinkBackUrl but for btn_name, and URL-decodes the value as UTF-8, so
     * "Go%20back" or "Go+back" become "Go back"; a decode error is also caught and yields "".
     */
    fun getDeepLinkBtnName(uri: Uri): String {
        val queryStr = uri.query
        try {
            if (!TextUtils.isEmpty(queryStr)) {
                if (queryStr.contains("deeplink_channel") && queryStr.contains("btn_name")) {
                    return URLDecoder.decode(splitStr(queryStr, "btn_name="), "UTF-8")
                }
            }
        } catch (e: Exception) {
            MLog.info(TAG, e.message)
        }
        return ""
    }

    /**
     * Takes the full link text instead of a Uri, so the checks run over the whole string, not only
     * the query.
     */
    fun getDeepLinkBtnName(uri: String): String {
        val queryStr = uri
        try {
            if (!TextUtils.isEmpty(queryStr)) {
                if (queryStr.contains("deeplink_channel") && queryStr.contains("btn_name")) {
                    return URLDecoder.decode(splitStr(queryStr, "btn_name="), "UTF-8")
                }
            }
        } catch (e: Exception) {
            MLog.info(TAG, e.message)
        }
        return ""
    }

    /**
     * Returns true only for exact, case-sensitive matches with DEEPLINK_CHANNEL_OPPO or
     * DEEPLINK_CHANNEL_VIVO; null, empty and the other channels in DpConstants give false.
     */
    fun isDeeplinkIntercept(channelTag: String?): Boolean {
        MLog.info(TAG, "isDeeplinkIntercept channelTag:$channelTag")
        return when {
            TextUtils.isEmpty(channelTag) -> {
                false
            }
            (channelTag == DpConstants.DEEPLINK_CHANNEL_OPPO || channelTag == DpConstants.DEEPLINK_CHANNEL_VIVO) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun getValueByName(url: String, name: String): String {
        var result = ""
        try {
            // Without a '?', indexOf returns -1, so substring(0) scans the whole url as the query.
            val index = url.indexOf("?")
            val temp = url.substring(index + 1)
            val keyValue = temp.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (str in keyValue) {
                if (str.contains(name)) {
                    result = str.replace("$name=", "")
                    return result
                }
            }
            return result
        } catch (e: Exception) {
            MLog.info(TAG, e.message)
        }
        return result
    }

    /**
     * Both report calls count one event under the new panel event ID and differ only in label,
     * with expose here and click below.
     */
    fun sendDplinkBtnExpose() {
        HiidoSDK.instance().reportTimesEvent(0, DpConstants.EVENT_ID_DEEPLINK_CHANNEL_NEW, DpConstants.EVENT_LALEL_DEEPLINK_BTN_EXPOSE)
    }

    fun sendDplinkBtnClick() {
        HiidoSDK.instance().reportTimesEvent(0, DpConstants.EVENT_ID_DEEPLINK_CHANNEL_NEW, DpConstants.EVENT_LALEL_DEEPLINK_BTN_CLICK)
    }
}
