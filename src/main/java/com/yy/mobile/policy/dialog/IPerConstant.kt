/*
 * Wraps AndPermission runtime requests in explanation dialogs. The Activity entry points check
 * first whether the permissions are already held, and if so they run the success callback at once.
 * Otherwise they work out whether any permission counts as always denied. That flag switches the
 * dialog's OK button from making a runtime request to opening system settings.
 * showStoragePermissionDialog builds a PermissionDialogManager from layout items and reports one
 * shared, mutable statistics map through the global mIPermissionStat at each step. The Context
 * overloads skip the check, request straight away and hand denials to ShowPermissionTipsAction.
 */
package com.yy.mobile.policy.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.yy.mobile.baseapi.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelTitleDialog
import com.yy.mobile.ui.utils.MiscUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.MLog

/**
 * The plain items pair a permission with its first-request layout, and the deny variants are used
 * once it is permanently denied. JUMP_SETTINGS_ITEM's key is not a permission; it only adds the
 * settings-guide row.
 */
val STORAGE_ITEM = Item(Permission.WRITE_EXTERNAL_STORAGE, R.layout.base_layout_permission_item_storage)
val STORAGE_DENY_ITEM = Item(Permission.WRITE_EXTERNAL_STORAGE, R.layout.base_layout_permission_item_storage_deny)
val PHONE_ITEM = Item(Permission.READ_PHONE_STATE, R.layout.base_layout_permission_item_imei)
val PHONE_DENY_ITEM = Item(Permission.READ_PHONE_STATE, R.layout.base_layout_permission_item_imei_deny)
val JUMP_SETTINGS_ITEM = Item("jump_settings", R.layout.base_layout_permission_guide_tips)

/**
 * Log tag shared by both files.
 */
val TAG = "IPermissionStat"

/**
 * Global statistics sink; while it is null every report is dropped, since each call site uses ?.
 */
var mIPermissionStat : IPermissionStat? = null

/**
 * JvmOverloads generates Java overloads for the trailing default parameters.
 */
@JvmOverloads
fun showStoragePermissionDialog(activity: Activity,
                                block: Runnable,
                                forbidRunnable: Runnable? = null,
                                statMap: HashMap<String, String>? = null,
                                mHandler: Handler? = null) {
    if (!AndPermission.hasPermissions(activity, Permission.Group.STORAGE)) {
        // A caller-supplied statMap is changed in place, so the keys added below remain in it
        // afterwards.
        val dataMap: HashMap<String, String> = if (statMap != null) statMap else HashMap()
        val items = ArrayList<Item>()
        // A permission counts as always denied only when the library reports it so and
        // isPermissionAccess is also true; either write or read being denied selects the settings
        // flow.
        val writeAlwaysDeny = (AndPermission.hasAlwaysDeniedPermission(activity, Permission.WRITE_EXTERNAL_STORAGE) &&
                AndPermission.isPermissionAccess(Permission.WRITE_EXTERNAL_STORAGE))
        val readAlwaysDeny = (AndPermission.hasAlwaysDeniedPermission(activity, Permission.READ_EXTERNAL_STORAGE) &&
                AndPermission.isPermissionAccess(Permission.READ_EXTERNAL_STORAGE))
        MLog.info(TAG, "showStoragePermissionDialog writeAlwaysDeny:${writeAlwaysDeny} readAlwaysDeny:${readAlwaysDeny}")

        val alwaysDeny = writeAlwaysDeny || readAlwaysDeny
        if (alwaysDeny) {
            items.add(STORAGE_DENY_ITEM)
            items.add(JUMP_SETTINGS_ITEM)
            // dialog_style is 1 for the settings-guide dialog and 0 for the request dialog; it is
            // overwritten with 2 when the runtime result is reported.
            dataMap["dialog_style"] = "1"
        } else {
            items.add(STORAGE_ITEM)
            dataMap["dialog_style"] = "0"
        }
        // The dialog is hosted by the current foreground activity, while the passed activity is
        // still used for the settings jump and the runtime request.
        var targetActivity = YYActivityManager.INSTANCE.currentActivity
        // A finishing splash activity is swapped for mainActivity as host; targetActivity can
        // still be null if neither is set.
        if (targetActivity != null && targetActivity.javaClass.name == "com.yy.mobile.ui.splash.SplashActivity" && targetActivity.isFinishing) {
            MLog.info(TAG, "SplashActivity is finishing")
            targetActivity = YYActivityManager.INSTANCE.mainActivity
        }
        MLog.info(TAG, "showStoragePermissionDialog targetActivity:${targetActivity}")
        val dialogManager = PermissionDialogManager(targetActivity)
                .denyItems(items)
                .dialogListener(object : IDialogListener {

                    // First report: dialog_style plus dialog_show=1.
                    override fun onShow() {
                        dataMap["dialog_show"] = "1"
                        mIPermissionStat?.report(dataMap)
                    }

                    // Trace for a non-denied case: this click reports action=1, then dialog_show=2
                    // without action, then dialog_style=2 with grant=1 or grant=0 once the system
                    // answers.
                    override fun onOk() {
                        dataMap.remove("dialog_show")
                        dataMap["action"] = "1"
                        mIPermissionStat?.report(dataMap)

                        // A permanently denied permission gets no system prompt, so the user is
                        // sent to app settings instead; neither block nor forbidRunnable runs
                        // here.
                        if (alwaysDeny) {
                            MiscUtils.jumpToSysSettings(activity, -1)
                            return
                        }

                        dataMap.remove("action")
                        dataMap["dialog_show"] = "2"
                        mIPermissionStat?.report(dataMap)
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted {
                                    block.run()
                                    dataMap["dialog_style"] = "2"
                                    dataMap["grant"] = "1"
                                    mIPermissionStat?.report(dataMap)
                                }
                                .onDenied {
                                    SingleToastUtil.showToast("需要相关权限才能正常访问")
                                    forbidRunnable?.run()
                                    dataMap["dialog_style"] = "2"
                                    dataMap["grant"] = "0"
                                    mIPermissionStat?.report(dataMap)
                                }
                                .start()
                    }

                    // Cancel reports action=2 without dialog_show, shows the toast and runs
                    // forbidRunnable; block never runs.
                    override fun onCancel() {
                        dataMap["action"] = "2"
                        dataMap.remove("dialog_show")
                        mIPermissionStat?.report(dataMap)
                        SingleToastUtil.showToast("需要相关权限才能正常访问")
                        forbidRunnable?.run()
                    }
                })
        // With a handler, show() runs later on that handler's thread instead of synchronously in
        // this call.
        if (mHandler == null) {
            dialogManager.show()
        } else {
            mHandler.post(object : Runnable {
                override fun run() {
                    MLog.info(TAG, "handler post dialogManager show")
                    dialogManager.show()
                }
            })
        }
    } else {
        // Already granted: block runs immediately, with no dialog and no statistics report.
        block.run()
    }
}

/**
 * alwaysDeny is true if any single permission in the list is permanently denied; both callbacks
 * may be null.
 */
@JvmOverloads
fun showPermissionTipsDialog(activity: Activity,
                             tips: String,
                             permissionList: Array<String>,
                             block: Runnable?,
                             forbidRunnable: Runnable?,
                             forbidMessage: String? = "需要相关权限才能正常访问") {
    if (!AndPermission.hasPermissions(activity, permissionList)) {
        val alwaysDeny = permissionList.any {
            AndPermission.hasAlwaysDeniedPermission(activity, it) && AndPermission.isPermissionAccess(it)
        }
        showPermissionTips(activity, tips, permissionList, block, forbidRunnable, alwaysDeny, forbidMessage)
    } else {
        block?.run()
    }
}

/**
 * Any exception while building or showing the dialog is logged and swallowed, in which case
 * neither callback runs.
 */
private fun showPermissionTips(activity: Activity,
                               tips: String,
                               permissionList: Array<String>,
                               block: Runnable?,
                               forbidRunnable: Runnable?,
                               alwaysDeny: Boolean,
                               forbidMessage: String?) {
    try {
        // The OK label text differs between the settings flow and the request flow.
        val okLabel = if (alwaysDeny) "去开启" else "允许"
        val dialogManager = DialogManager(activity)
        dialogManager.showDialog(OkCancelTitleDialog("温馨提醒", tips, okLabel, 0, "禁止", 0,
                false, object : OkCancelDialogListener {

                override fun onCancel() {
                    MLog.info(TAG, "onCancel")
                    forbidRunnable?.run()
                }

                override fun onOk() {
                    // Same split as the storage dialog: only the settings jump happens, with no
                    // callback.
                    if (alwaysDeny) {
                        MiscUtils.jumpToSysSettings(activity, -1)
                        return
                    }
                    AndPermission.with(activity)
                            .runtime()
                            .permission(permissionList)
                            .onGranted {
                                block?.run()
                            }
                            .onDenied {
                                // A null forbidMessage suppresses the toast, while forbidRunnable
                                // still runs.
                                forbidMessage?.let {
                                    SingleToastUtil.showToast(forbidMessage)
                                }
                                forbidRunnable?.run()
                            }
                            .start()
                }
            }))
    } catch (t: Throwable) {
        MLog.error(TAG, "err:", t)
    }
}

/**
 * This overload and the list overload only convert their input to an array and delegate.
 */
fun showPermissionTips(context: Context,
                       tips: String,
                       permission: String,
                       grantedAction: Action<MutableList<String>>? = null,
                       deniedAction: Action<MutableList<String>>? = null,
                       forbidMessage: String? = "需要相关权限才能正常访问") {
    showPermissionTips(context, tips, arrayOf(permission), grantedAction, deniedAction, forbidMessage)
}

fun showPermissionTips(context: Context,
                       tips: String,
                       permissionList: MutableList<String>,
                       grantedAction: Action<MutableList<String>>? = null,
                       deniedAction: Action<MutableList<String>>? = null,
                       forbidMessage: String? = "需要相关权限才能正常访问") {
    showPermissionTips(context, tips, permissionList.toTypedArray(), grantedAction, deniedAction, forbidMessage)
}

/**
 * This overload requests immediately, with no has-permission check and no prior dialog, using the
 * application context from BasicConfig. Denials go to ShowPermissionTipsAction, which receives the
 * caller's context, the tips text and both callbacks.
 */
fun showPermissionTips(context: Context,
                       tips: String,
                       permissionList: Array<String>,
                       grantedAction: Action<MutableList<String>>? = null,
                       deniedAction: Action<MutableList<String>>? = null,
                       forbidMessage: String? = "需要相关权限才能正常访问") {
    try {
        AndPermission.with(BasicConfig.getInstance().appContext)
                .runtime()
                .permission(permissionList)
                .onGranted {
                    grantedAction?.onAction(it)
                }
                .onDenied(ShowPermissionTipsAction(context, permissionList, tips, deniedAction, grantedAction, forbidMessage))
                .start()
    } catch (t: Throwable) {
        MLog.error(TAG, "err:", t)
    }
}
