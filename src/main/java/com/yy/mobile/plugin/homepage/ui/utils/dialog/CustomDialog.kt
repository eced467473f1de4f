/*
 * Base for dialogs that fill a given Dialog's window with the layout from getLayoutResId.
 * Subclasses get hooks before that happens, after it with the decor view, and when the window is
 * null.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog

import android.app.Dialog
import android.view.View

abstract class CustomDialog : IBaseDialog {

    protected var dialog: Dialog? = null

    override fun init(dialog: Dialog) {
        this.dialog = dialog
        onPreCreateView(dialog)
        val window = dialog.window
        if (window == null) {
            onCreateViewFail()
        } else {
            window.setContentView(getLayoutResId())
            onCreateView(window.decorView)
        }
    }

    protected open fun onPreCreateView(dialog: Dialog) {}

    protected open fun onCreateView(decorView: View) {}

    protected open fun onCreateViewFail() {}

}
