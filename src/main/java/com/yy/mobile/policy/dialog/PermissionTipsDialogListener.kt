/*
 * Handles the two buttons of a permission-tips dialog for a ShowPermissionTipsAction, reading the
 * granted and denied callbacks and forbidMessage from that outer object. Cancel reports the list
 * as denied. OK either opens system settings or requests the listed permissions again.
 */
package com.yy.mobile.policy.dialog

import android.app.Activity
import com.yanzhenjie.permission.AndPermission
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog

class PermissionTipsDialogListener(private val outer: ShowPermissionTipsAction,
                                   private val list: MutableList<String>,
                                   private val alwaysDeny: Boolean,
                                   private val activity: Activity) : OkCancelDialogListener {

    override fun onCancel() {
        MLog.info(TAG, "onCancel")
        // Cancel passes the original list, not a library result, to deniedAction.
        outer.deniedAction?.onAction(list)
    }

    override fun onOk() {
        // When permanently denied, only the settings jump happens and neither outer callback is
        // invoked for this click.
        if (alwaysDeny) {
            MiscUtils.jumpToSysSettings(activity, -1)
            return
        }
        MLog.info(TAG, "click ok")
        AndPermission.with(activity)
                .runtime()
                .permission(list.toTypedArray())
                .onGranted {
                    MLog.info(TAG, "click ok")
                    // The granted callback receives the library's result list rather than the
                    // constructor's list.
                    outer.grantedAction?.onAction(it)
                }
                .onDenied {
                    MLog.info(TAG, "onDenied")
                    if (!FP.empty(outer.forbidMessage)) {
                        SingleToastUtil.showToast(outer.forbidMessage)
                    }
                    outer.deniedAction?.onAction(it)
                }
                .start()
    }
}
