/*
 * Builds a single-button notice dialog whose message can optionally be parsed as HTML. Every
 * constructor passes into the seven-argument one, and they differ in which settings they expose
 * and in the defaults they pick for the rest. init applies the two cancel flags to the given
 * Dialog, sets the layout from DialogController, fills the message and button, and hooks the
 * button to close the dialog and notify the listener. Unlike the titled dialogs, init does not
 * call show itself.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.impl.DialogController;

public class OkDialog implements IBaseDialog{

    private CharSequence message ;
    private CharSequence okLabel ;
    /**
     * 0 keeps the button color from the layout.
     */
    private int okLabelColor = 0;
    private boolean isHtmlText = false;
    private boolean cancelable;
    private boolean canceledOnClickOutside;

    private OkDialogListener listener;

    public OkDialog(CharSequence message, CharSequence okLabel, int okLabelColor,
                    boolean isHtmlText, boolean cancelable, boolean canceledOnClickOutside,
                    OkDialogListener listener) {
        this.message = message;
        this.okLabel = okLabel;
        this.okLabelColor = okLabelColor;
        this.isHtmlText = isHtmlText;
        this.cancelable = cancelable;
        this.canceledOnClickOutside = canceledOnClickOutside;
        this.listener = listener;
    }

    // 构建方法中如果没有取消对话框的选项，默认不
    // 让其包括点击外部取消对话框的选项。
    public OkDialog(CharSequence message, OkDialogListener listener) {
        this(message, "", 0, false, false, false, listener);
    }

    public OkDialog(CharSequence message, boolean cancelable, OkDialogListener listener) {
        this(message, "", 0, false, cancelable, false, listener);
    }

    public OkDialog(CharSequence message, boolean isHtmlText,
                    boolean cancelable, OkDialogListener listener) {
        // Only this overload turns outside-touch cancelling on by default, whatever cancelable is.
        this(message, "", 0, isHtmlText, cancelable, true, listener);
    }

    public OkDialog(CharSequence message, boolean isHtmlText,
                    boolean cancelable, boolean canceledOnClickOutside,
                    OkDialogListener listener) {
        this(message, "", 0, isHtmlText, cancelable, canceledOnClickOutside, listener);
    }

    public OkDialog(CharSequence message, CharSequence okLabel,
                    int okLabelColor, boolean cancelable, OkDialogListener listener) {
        // Outside-touch cancelling follows cancelable here, so the two are either both on or both
        // off.
        this(message, okLabel, okLabelColor, false, cancelable, cancelable, listener);
    }

    public OkDialog(CharSequence message, CharSequence okLabel, boolean cancelable,
                    OkDialogListener listener) {
        this(message, okLabel, 0, false, cancelable, cancelable, listener);
    }

    /**
     * Same effect as the overload that takes canceledOnClickOutside before the listener. The
     * listener is placed before isHtmlText so the two five-argument signatures differ.
     */
    public OkDialog(CharSequence message, boolean cancelable, boolean canceledOnClickOutside, OkDialogListener listener,boolean isHtmlText) {
        this(message, "", 0, isHtmlText, cancelable, canceledOnClickOutside, listener);
    }

    /**
     * 初始化自定义的对话框
     * @param dialog 对话框的dialog
     */
    @Override
    public void init(final Dialog dialog) {
        dialog.setCancelable(this.cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnClickOutside);
        Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());

        //进行标题的配置
        TextView msg = (TextView) window.findViewById(R.id.message);
        // HTML parsing happens only when the message is a String. A SpannableString or other
        // CharSequence falls through to plain setText even with isHtmlText set. Link taps are
        // enabled only in the HTML branch.
        if (isHtmlText && message instanceof String && !TextUtils.isEmpty(message)) {
            msg.setText(Html.fromHtml((String) message));
            msg.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (!TextUtils.isEmpty(message)) {
            msg.setText(message);
        }

        //进行确定按钮的配置
        TextView ok = (TextView) window.findViewById(R.id.btn_ok);
        if (okLabelColor != 0) {
            ok.setTextColor(okLabelColor);
        }
        // The overloads without a label pass "", which keeps the layout's button text.
        if (!TextUtils.isEmpty(okLabel)) {
            ok.setText(okLabel);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() is used rather than dismiss(), so any OnCancelListener set on the
                // dialog is also triggered.
                dialog.cancel();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
    }

    /**
     * 得到该对话框的布局id
     */
    @Override
    public int getLayoutResId() {
        return DialogController.INSTANCE.getOkDialogLayoutId();
    }
}
