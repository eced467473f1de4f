package com.yy.mobile.policy.dialog

import android.app.Activity
import android.content.Context
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.bridge.BridgeActivity
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelTitleDialog
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog

/**
 * Called when the first request is denied: explains the permission in a dialog on a live activity
 * and hands the outcome to PermissionTipsDialogListener.
 */
class ShowPermissionTipsAction(private val context: Context,
                               private val permissionList: Array<String>,
                               private val tips: String,
                               val deniedAction: Action<MutableList<String>>?,
                               val grantedAction: Action<MutableList<String>>?,
                               val forbidMessage: String?) : Action<MutableList<String>> {

    override fun onAction(list: MutableList<String>) {
        val activity = if (context is Activity) {
            context
        } else {
            // With a non-activity context and no tracked activities there is nowhere to show a
            // dialog, so it returns silently.
            if (YYActivityManager.INSTANCE.actList.isEmpty()) {
                return
            }

            // skip the permission library's transparent bridge activity
            val filterlist = YYActivityManager.INSTANCE.actList.filter {
                it.get() !is BridgeActivity
            }

            if (filterlist.isEmpty()) {
                return
            }

            // Newest entry that is not the bridge; its weak reference may already be cleared,
            // which the null check below catches.
            filterlist.last().get()
        }
        // Showing a dialog on a finishing activity is skipped and only logged.
        if (activity == null || activity.isFinishing) {
            MLog.error(TAG, "activity null or finishing activity:${activity}")
            return
        }
        MLog.info(TAG, "showPermissionTips activity is: ${activity}permissions is: $permissionList")

        // When any permission was permanently denied, the button label changes because the system
        // prompt will no longer appear.
        val alwaysDeny = AndPermission.hasAlwaysDeniedPermission(activity, list.toList())

        val okLabel = if (alwaysDeny) {
            "去开启"
        } else {
            "允许"
        }
        val dialogManager = DialogManager(activity)
        dialogManager.showDialog(OkCancelTitleDialog(
                "温馨提醒", tips, okLabel, 0, "禁止", 0, false,
                PermissionTipsDialogListener(this, list, alwaysDeny, activity)
        ))
    }
}
