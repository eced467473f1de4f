/*
 * Builds a permission-denial dialog that the user can only leave through its buttons. init sets
 * the content layout, inflates one view per Item into the content container, and routes the grant
 * and deny buttons to the listener's onOk and onCancel. onShow fires last, after all views and
 * clicks are wired.
 */
package com.yy.mobile.policy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.yy.mobile.baseapi.R
import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog

class DenyPersDialog(
    private val mContext: Context, private val mListener: IDialogListener?, private var items: List<Item>
) : IBaseDialog {
    override fun init(dialog: Dialog) {
        // The non-null assertion throws if the dialog has no window yet.
        val window = dialog.window!!
        window.setContentView(layoutResId)

        // Back key cannot dismiss it, so a button choice is required.
        dialog.setCancelable(false)

        val btnGrant = window.findViewById<Button>(R.id.btn_grand_permission)
        val btnDeny = window.findViewById<Button>(R.id.btn_deny_permission)
        val llContent = window.findViewById<LinearLayout>(R.id.ll_contents)

        // 每个权限说明项单独填充一个布局
        for (i in items) {
            // With a null parent, the item root's layout params are not applied.
            val v = LayoutInflater.from(mContext).inflate(i.layout, null, false)
            llContent.addView(v)
        }

        btnGrant.setOnClickListener(View.OnClickListener { if (mListener != null) mListener.onOk() })
        btnDeny.setOnClickListener(View.OnClickListener { if (mListener != null) mListener.onCancel() })

        mListener?.onShow()
    }

    override fun getLayoutResId(): Int = R.layout.base_layout_deny_permissions
}
