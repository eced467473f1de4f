/*
 * Default controller that maps the four dialog kinds (ok or ok/cancel buttons, each with or
 * without a title) to layout resources from the baseapi R class.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog.impl

import com.yy.mobile.baseapi.R

/**
 * 默认实现
 */
class DialogControllerImpl : IDialogController {

    override fun getOkCancelDialogLayoutId(): Int = R.layout.hp_layout_ok_cancel_color_link_dialog_newstyle

    override fun getOkCancelTitleDialogLayoutId(): Int = R.layout.hp_layout_title_ok_cancel_dialog_newstyle

    override fun getOkDialogLayoutId(): Int = R.layout.hp_layout_ok_dialog_newstyle

    override fun getOkTitleDialogLayoutId(): Int = R.layout.hp_layout_title_ok_dialog_newstyle

}
