/*
 * Contract for showing and hiding a floating view over an Activity, and for asking whether it was
 * clicked.
 */
package com.garvato.core.deeplink

import android.app.Activity

interface IDeeplinkViewCore {
    fun showActivityFloat(type: String, activity: Activity)

    fun hide(activity: Activity)

    fun hideAfterClick(activity: Activity)

    fun hide()

    fun isClicked(): Boolean
}
