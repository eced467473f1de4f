/*
 * Builds a titled single-button dialog whose body text can carry clickable links. The constructor
 * stores the settings. init applies the back-key and outside-touch cancel flags separately, shows
 * the dialog, loads the DialogController layout, fills the title and body, and wires the button to
 * dismiss the dialog and then call the listener.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.impl.DialogController;

/**
 * 带有标题的单按钮对话框
 */
public class OkTitleDialog implements IBaseDialog {

    final private CharSequence mMessage;
    private final CharSequence mTips;
    final private CharSequence mOkLabel;
    final private int mOkLabelColor;
    final private boolean mCancelable;

    final private OkDialogListener mL;
    /**
     * When true, taps on link spans in the body view are handled; the title view is never made
     * clickable.
     */
    private boolean messageClickable;
    private boolean mOutsideCancelable;

    public OkTitleDialog(CharSequence message, CharSequence tips, CharSequence okLabel,
                         int okLabelColor, boolean msgClickable, boolean cancelable, boolean outsideCancelable, OkDialogListener l) {
        mMessage = message;
        mTips = tips;
        mOkLabel = okLabel;
        mOkLabelColor = okLabelColor;
        mCancelable = cancelable;
        messageClickable = msgClickable;
        mOutsideCancelable=outsideCancelable;
        mL = l;
    }


    @Override
    public void init(final Dialog dialog) {
        //设置是否可以点击对话框之外取消
        dialog.setCancelable(this.mCancelable);
        dialog.setCanceledOnTouchOutside(mOutsideCancelable);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        // 设置标题
        TextView tip = (TextView) window.findViewById(R.id.message);
        // A null or empty title or body keeps the layout's own text.
        if (!TextUtils.isEmpty(mMessage)) {
            tip.setText(mMessage);
        }
        //设置全文字内容
        TextView messageTips = (TextView) window.findViewById(R.id.message_content);
        if (!TextUtils.isEmpty(mTips)) {
            messageTips.setText(mTips);
        }
        // Links work only if mTips already holds URL spans; nothing here parses plain text into
        // links.
        if (messageClickable) {
            messageTips.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // ok
        TextView ok = (TextView) window.findViewById(R.id.btn_ok);
        // 0 keeps the layout's color.
        if (mOkLabelColor != 0) {
            ok.setTextColor(mOkLabelColor);
        }
        if (!TextUtils.isEmpty(mOkLabel)) {
            ok.setText(mOkLabel);
        }
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss() does not trigger an OnCancelListener. Closing by back key or outside
                // touch never calls the listener.
                dialog.dismiss();
                if (mL != null) {
                    mL.onOk();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return DialogController.INSTANCE.getOkTitleDialogLayoutId();
    }
}
