/*
 * Contract for supplying layout resource ids for four dialog variants: ok or ok/cancel buttons,
 * each with or without a title.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog.impl

interface IDialogController {


    /**
     * 获取Dialog布局资源id
     */
    fun getOkCancelDialogLayoutId(): Int

    /**
     * 获取Dialog布局资源id
     */
    fun getOkCancelTitleDialogLayoutId(): Int

    /**
     * 获取Dialog布局资源id
     */
    fun getOkDialogLayoutId(): Int

    /**
     * 获取Dialog布局资源id
     */
    fun getOkTitleDialogLayoutId(): Int

}
