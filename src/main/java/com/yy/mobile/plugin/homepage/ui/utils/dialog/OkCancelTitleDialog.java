/*
 * Builds a titled two-button confirmation dialog on a Dialog passed in by the caller. The
 * constructor only stores the text, colors, cancel flag and listener. init later applies them: it
 * shows the dialog, loads the layout id from DialogController, fills the title and body text views
 * and wires both buttons. Each button dismisses the dialog and then reports to the listener.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.impl.DialogController;

/**
 * 带有标题的双按钮对话框
 */

public class OkCancelTitleDialog implements IBaseDialog {

    final private CharSequence mMessage;
    private final CharSequence mTips;
    final private CharSequence mOkLabel;
    final private int mOkLabelColor;
    final private CharSequence mCancelLabel;
    final private int mCancelLabelColor;
    /**
     * One flag controls both back-key cancelling and cancelling on a touch outside the window.
     */
    final private boolean mCancelable;

    /**
     * May be null, in which case a click only dismisses. Closing by back key or outside touch
     * never reaches onCancel; only the cancel button does.
     */
    final private OkCancelDialogListener mL;

    public OkCancelTitleDialog(CharSequence message,
                               CharSequence tips,
                               CharSequence okLabel,
                               int okLabelColor,
                               CharSequence cancelLabel,
                               int cancelLabelColor,
                               boolean cancelable,
                               OkCancelDialogListener l) {
        mMessage = message;
        mTips = tips;
        mOkLabel = okLabel;
        mOkLabelColor = okLabelColor;
        mCancelLabel = cancelLabel;
        mCancelLabelColor = cancelLabelColor;
        mCancelable = cancelable;
        mL = l;
    }

    @Override
    public void init(final Dialog dialog) {
        //设置是否可以点击对话框之外取消
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        // 设置标题
        TextView tip = (TextView) window.findViewById(R.id.message);
        // A null or empty value keeps whatever text the layout itself shows in this view.
        if (!TextUtils.isEmpty(mMessage)) {
            tip.setText(mMessage);
        }
        //设置全文字内容
        TextView messageTips = (TextView) window.findViewById(R.id.message_content);
        if (!TextUtils.isEmpty(mTips)) {
            messageTips.setText(mTips);
        }
        // ok
        TextView ok = (TextView) window.findViewById(R.id.btn_ok);
        // A color of 0 keeps the layout's color, so fully transparent text cannot be chosen here.
        if (mOkLabelColor != 0) {
            ok.setTextColor(mOkLabelColor);
        }
        if (!TextUtils.isEmpty(mOkLabel)) {
            ok.setText(mOkLabel);
        }
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss() does not trigger an OnCancelListener set on the dialog. The dialog is
                // closed before the listener is called.
                dialog.dismiss();
                if (mL != null) {
                    mL.onOk();
                }
            }
        });
        // cancel
        TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
        if (mCancelLabelColor != 0) {
            cancel.setTextColor(mCancelLabelColor);
        }
        if (!TextUtils.isEmpty(mCancelLabel)) {
            cancel.setText(mCancelLabel);
        }
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mL != null) {
                    mL.onCancel();
                }
            }
        });
    }

    /**
     * init looks up message, message_content, btn_ok and btn_cancel text views, so the layout id
     * supplied here must contain all of them.
     */
    @Override
    public int getLayoutResId() {
        return DialogController.INSTANCE.getOkCancelTitleDialogLayoutId();
    }

}
