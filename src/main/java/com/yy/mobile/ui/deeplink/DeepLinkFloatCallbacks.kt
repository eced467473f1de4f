/*
 * Logs each callback of a float view under the tag DeepLinkBackManager and puts the activity
 * passed in into every message; it keeps no other state and changes nothing, with createdResult
 * logged at debug level and show, hide and dismiss at info.
 */
package com.yy.mobile.ui.deeplink

import android.app.Activity
import android.view.View

import com.yy.mobile.ui.widget.activityfloat.interfaces.OnFloatCallbacks
import com.yy.mobile.util.log.MLog

class DeepLinkFloatCallbacks(private val activity: Activity) :
        OnFloatCallbacks {

    override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
        MLog.debug("DeepLinkBackManager", "createdResult isCreated:$isCreated tag:$activity")
    }

    override fun show(view: View) {
        MLog.info("DeepLinkBackManager", "show tag:$activity")
    }

    override fun hide(view: View) {
        MLog.info("DeepLinkBackManager", "hide tag:$activity")
    }

    override fun dismiss() {
        MLog.info("DeepLinkBackManager", "dismiss tag:$activity")
    }
}
