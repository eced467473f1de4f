/*
 * Callbacks a dialog invokes when it is shown, confirmed or cancelled.
 */
package com.yy.mobile.policy.dialog

interface IDialogListener {

    fun onShow()
    fun onOk()
    fun onCancel()
}
