/*
 * Shows a busy indicator with an optional tip line, which can also show a percentage once a
 * maximum is set. Each constructor fills in defaults and ends in the seven-argument one: window
 * color -1, body color 0 and no cancel listener unless given. init keeps the Dialog and its tip
 * view, tints the window and body, applies the cancel flags, inflates its own layout and registers
 * the listeners; it does not show the dialog. After that, setText and setMax store a prefix and a
 * maximum. setProgress uses them to rewrite the tip, but only while the dialog is showing.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.baseapi.R;

/**
 * 进度对话框
 */

public class ProgressDialog implements IBaseDialog {

    final private String mMsg;
    final private boolean mCancelable;
    final private boolean mOutSideCancelable;
    /**
     * Registered only when non-null, so null leaves any listener already set on that Dialog in
     * place.
     */
    final private DialogInterface.OnDismissListener mListener;
    final private DialogInterface.OnCancelListener mCancelListener;
    /**
     * -1 means leave the background alone, so opaque white cannot be chosen. The default for the
     * dialog body is 0, which sets it transparent.
     */
    private final int mWindowBackGroundColor;
    /**
     * -1 leaves the inflated body's own background.
     */
    private final int mDialogBackGroundColor;

    public ProgressDialog() {
        this(null, false);
    }

    //带msg提示语的对话框构建
    public ProgressDialog(CharSequence msg) {
        this(msg, false);
    }

    //带msg提示语、是否点击取消的对话框构建
    public ProgressDialog(CharSequence msg, boolean cancelable) {
        this(msg, cancelable, null);
    }

    //带msg提示语、是否点击取消、点击取消的事件回调对话框构建
    public ProgressDialog(CharSequence msg, boolean cancelable, DialogInterface.OnDismissListener listener) {
        // Any CharSequence is turned into a String with String.valueOf, which drops styling spans.
        // Null stays null, so the layout's tip text is kept.
        this(msg != null ? String.valueOf(msg) : null, cancelable, false, listener);
    }

    //带msg提示语、是否点击取消、是否支持点击外部取消、点击取消的事件回调的对话框构建
    public ProgressDialog(String msg, boolean cancelable, boolean outSideCancelable, DialogInterface.OnDismissListener listener) {
        this(msg, cancelable, outSideCancelable, -1, 0, listener, null);
    }

    //带msg提示语、是否点击取消、是否支持点击外部取消、点击取消的事件回调、cancel事件回调的对话框构建
    public ProgressDialog(String msg, boolean cancelable, boolean outSideCancelable, DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener) {
        this(msg, cancelable, outSideCancelable, -1, 0, dismissListener, cancelListener);
    }

    //带msg提示语、是否点击取消、是否支持点击外部取消、点击取消的事件回调、window背景颜色的对话框构建
    public ProgressDialog(String msg, boolean cancelable, boolean outSideCancelable, int windowBackGroundColor, DialogInterface.OnDismissListener listener) {
        this(msg, cancelable, outSideCancelable, windowBackGroundColor, 0, listener, null);
    }

    //带msg提示语、是否点击取消、是否支持点击外部取消、点击取消的事件回调、window背景颜色、主体背景颜色、cancel事件回调的对话框构建
    public ProgressDialog(String msg, boolean cancelable, boolean outSideCancelable, int windowBackGroundColor, int dialogBackGround, DialogInterface.OnDismissListener listener, DialogInterface.OnCancelListener cancelListener) {
        mMsg = msg;
        mCancelable = cancelable;
        mOutSideCancelable = outSideCancelable;
        mListener = listener;
        mWindowBackGroundColor = windowBackGroundColor;
        mDialogBackGroundColor = dialogBackGround;
        mCancelListener = cancelListener;
    }

    /**
     * Set by init and by the setters below; setProgress reads them and does nothing before init
     * has run.
     */
    private Dialog mDialog;
    private TextView mTvTip;
    private int mProgressMax = 0; //max大于0时才显示百分比进度
    private String mTip;

    @Override
    public void init(Dialog mDialog) {
        this.mDialog = mDialog;
        setBackgroundTransparent(mDialog);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mOutSideCancelable);
        // Inflated without a parent so the body color can be applied before it becomes the content
        // view.
        View rootView = LayoutInflater.from(mDialog.getContext()).inflate(getLayoutResId(), null);
        if (mDialogBackGroundColor != -1) {
            rootView.setBackgroundColor(mDialogBackGroundColor);
        }
        mDialog.setContentView(rootView);
        // The tip view is kept for setProgress; its text is set here only when mMsg is non-empty.
        mTvTip = (TextView) mDialog.findViewById(R.id.tv_tip);
        if (!TextUtils.isEmpty(mMsg)) {
            mTvTip.setText(mMsg);
        }
        if (mListener != null) {
            mDialog.setOnDismissListener(mListener);
        }

        if (mCancelListener != null) {
            mDialog.setOnCancelListener(mCancelListener);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hp_layout_progress_dialog;
    }

    /**
     * Only stores a prefix for setProgress; the view is not updated until the next setProgress
     * call.
     */
    public void setText(String text) {
        mTip = text;
    }

    /**
     * 0 or below turns off the percentage, and setProgress then leaves the tip unchanged.
     */
    public void setMax(int max) {
        mProgressMax = max;
    }

    public void setProgress(int progress) {
        if (mDialog != null && mDialog.isShowing()) {
            if (mProgressMax > 0) {
                if (mTvTip != null) {
                    // Integer division truncates: max 200, progress 50 and tip "Loading " give
                    // "Loading 25%", and progress 1 of 3 gives "33%". A null tip gives only the
                    // number and the percent sign.
                    mTvTip.setText((mTip != null ? mTip : "") + (progress * 100 / mProgressMax) + "%");
                }
            }
        }
    }

    /**
     * Despite the name, this applies whatever color was given to the decor view, unless it is -1.
     */
    private void setBackgroundTransparent(Dialog dialog) {
        if (mWindowBackGroundColor != -1) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setBackgroundColor(mWindowBackGroundColor);
            }
        }
    }
}
