package com.yy.mobile.ui.widget.activityfloat.interfaces

import android.view.View

/**
 * What happens to a floating view: created (or why not), shown, hidden, dismissed.
 */
interface OnFloatCallbacks {

    /**
     * On failure view is null and msg gives the reason; on success msg is null.
     */
    fun createdResult(isCreated: Boolean, msg: String?, view: View?)

    fun show(view: View)

    fun hide(view: View)

    fun dismiss()
}
