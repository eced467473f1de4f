/*
 * Shows a reminder dialog whose body is the text from withTips and, when the user allows, asks the
 * system for the single permission from withPermission through AndPermission. Setters chain and
 * should all run before show(); each show() builds a new DialogManager and dialog. Grant and
 * denial are only logged, and no caller listener is called.
 */
package com.yy.mobile.policy.dialog

import android.content.Context
import com.yanzhenjie.permission.AndPermission
import com.yy.mobile.permission.PermissionLogger
import com.yy.mobile.permission.SafeAction
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelTitleDialog
import com.yy.mobile.util.log.MLog

/**
 * 隐私弹框-权限提示弹框
 */
class PermissionTipsDialogManager(private var mContext: Context) {
    companion object {
        const val TAG = "PermissionTipsDialogManager"
    }

    private var mDialogManager: DialogManager? = null
    private var mPermission: String? = null
    private var mTips: String? = null

    private var mDialogListener: IDialogListener? = null

    fun context(mContext: Context): PermissionTipsDialogManager {
        this.mContext = mContext
        return this
    }

    fun withPermission(permission: String): PermissionTipsDialogManager {
        this.mPermission = permission
        return this
    }

    fun withTips(tips: String): PermissionTipsDialogManager {
        this.mTips = tips
        return this
    }

    fun show() {
        try {
            mDialogManager = DialogManager(mContext)
            mDialogManager?.let {
                val dialog = OkCancelTitleDialog("温馨提醒", mTips, "允许", 0, "禁止", 0, false,
                    object : OkCancelDialogListener {
                        override fun onOk() {
                            // mContext and mPermission are read when OK is pressed, not when
                            // show() ran, so later setter calls change what gets requested.
                            AndPermission.with(mContext)
                                .runtime()
                                .permission(*arrayOf(mPermission)).onGranted(object : SafeAction<List<String>>(this){
                                    override fun onSafeAction(data: List<String>) {
                                        PermissionLogger.onGrant(TAG, data)
                                        MLog.info(TAG, "onGrant")
                                    }
                                }).onDenied { data ->
                                    PermissionLogger.onDeny(TAG, data, arrayOf(mPermission))
                                    // The denial log receives both the denied list and the
                                    // requested array.
                                    MLog.info(TAG, "onDenied")
                                }.start()
                        }

                        // Cancelling neither requests nor records the permission beyond this log
                        // line.
                        override fun onCancel() {
                            MLog.info(TAG, "onCancel")
                        }

                    })
                it.showDialog(dialog)
            }
        } catch (e: Throwable) {
            // Only building and showing are covered; the OK and cancel callbacks run later,
            // outside this try.
            MLog.error(TAG, "err:", e)
        }
    }
}
