/*
 * Shared entry point that forwards every layout-id request to a delegate, which is always a
 * DialogControllerImpl because the private sDelegate is never reassigned here.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog.impl

object DialogController : IDialogController {

    private var sDelegate: IDialogController = DialogControllerImpl()

    override fun getOkCancelDialogLayoutId(): Int = sDelegate.getOkCancelDialogLayoutId()

    override fun getOkCancelTitleDialogLayoutId(): Int = sDelegate.getOkCancelTitleDialogLayoutId()

    override fun getOkDialogLayoutId(): Int = sDelegate.getOkDialogLayoutId()

    override fun getOkTitleDialogLayoutId(): Int = sDelegate.getOkTitleDialogLayoutId()

}
