/*
 * Shows one deny-permissions dialog at a time through DialogManager, guarded by a flag shared
 * across all instances. Callers chain context, dialogListener and denyItems, then call show(),
 * which checks the flag and the context, builds a DialogManager and passes DenyPersDialog a
 * wrapper listener. The wrapper forwards onShow as is, while OK and cancel dismiss the dialog,
 * notify the caller and clear the flag.
 */
package com.yy.mobile.policy.dialog

import android.content.Context
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager
import com.yy.mobile.util.activity.ActUtils
import com.yy.mobile.util.log.MLog

/**
 * 隐私弹框-权限管理弹框
 */
class PermissionDialogManager(private var mContext: Context) {
    companion object {
        private const val TAG = "PermissionDialogManager"
    }

    private var mDialogManager: DialogManager? = null
    private var mDialogListener: IDialogListener? = null
    private var mItems: MutableList<Item>? = null

    /**
     * Lives in one object, so a dialog open from any manager blocks show() on every other.
     */
    object SingleDialog {
        var isShowing = false
    }

    fun context(mContext: Context): PermissionDialogManager {
        this.mContext = mContext
        return this
    }

    fun dialogListener(mDialogListener: IDialogListener?): PermissionDialogManager {
        this.mDialogListener = mDialogListener
        return this
    }

    fun denyItems(mItems: MutableList<Item>?): PermissionDialogManager {
        this.mItems = mItems
        return this
    }

    fun show() {
        MLog.info(TAG, "show")

        if (SingleDialog.isShowing) {
            MLog.info(TAG, "SingleDialog.isShowing return")
            return
        }

        if (!ActUtils.checkContextValid(mContext)) {
            MLog.info(TAG, "context:$mContext is not valid,return")
            return
        }

        try {
            // Set before building so a second show() during setup returns early; if denyItems left
            // mItems null, the !! below throws, the catch resets the flag and nothing appears.
            SingleDialog.isShowing = true
            mDialogManager = DialogManager(mContext)
            if (mDialogManager != null) {
                mDialogManager!!.showDialog(
                    DenyPersDialog(
                        mContext,
                        object : IDialogListener {
                            override fun onShow() {
                                mDialogListener?.onShow()
                            }

                            // The flag is cleared last, so a show() issued from the caller's onOk
                            // is still rejected.
                            override fun onOk() {
                                mDialogManager?.dismissDialog()
                                mDialogListener?.onOk()
                                SingleDialog.isShowing = false
                            }

                            override fun onCancel() {
                                mDialogManager?.dismissDialog()
                                mDialogListener?.onCancel()
                                SingleDialog.isShowing = false
                            }
                        }, mItems!!
                    )
                )
            }
        } catch (e: Throwable) {
            SingleDialog.isShowing = false
            MLog.error(TAG, "err:", e)
        }
    }

}
