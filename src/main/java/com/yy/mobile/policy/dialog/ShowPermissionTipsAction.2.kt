package com.yy.mobile.policy.dialog

import android.app.Activity
import android.content.Context
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelTitleDialog
import com.yy.mobile.util.activity.YYActivityManager
import kotlin.jvm.internal.Ref

/**
 * Called when the first request is denied: explains the permission in a dialog and lets the user retry.
 */
class ShowPermissionTipsAction(private val context: Context,
                               private val permissionList: Array<String>,
                               private val tips: String,
                               val deniedAction: Action<MutableList<String>>?,
                               val grantedAction: Action<MutableList<String>>?,
                               val forbidMessage: String?) : Action<MutableList<String>> {

    /**
     * A non-Activity context falls back to the current activity, which may be null if none is in
     * front.
     */
    override fun onAction(list: MutableList<String>) {
        val activity = Ref.ObjectRef<Activity>()
        activity.element = context as? Activity ?: YYActivityManager.INSTANCE.currentActivity
        // Always-denied is checked against the full requested list, not just the denied entries
        // passed in.
        val alwaysDeny = AndPermission.hasAlwaysDeniedPermission(activity.element, permissionList.toList())
        val okLabel = if (alwaysDeny) "去开启" else "允许"
        // The listener receives the Ref holder itself, so it reads whichever activity was resolved
        // here when clicked.
        DialogManager(activity.element).showDialog(OkCancelTitleDialog("温馨提醒", tips, okLabel, 0, "禁止", 0,
                false, PermissionTipsDialogListener(this, list, alwaysDeny, activity)))
    }
}
