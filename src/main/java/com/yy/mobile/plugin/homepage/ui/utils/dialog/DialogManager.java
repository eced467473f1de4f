/*
 * Shows one dialog at a time for a given Context and dismisses it only while the owning Activity
 * is still alive. The constructor holds the Context weakly and creates a placeholder AlertDialog.
 * showDialog first runs checkActivityValid. It then replaces mDialog with a NormalDialog that
 * hosts an IBaseDialog, and lets that IBaseDialog fill the window after show. NormalDialog repeats
 * the liveness check in its own dismiss, unwrapping the dialog's Context down to an Activity.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.log.PerfLog;

import java.lang.ref.WeakReference;

public class DialogManager {

    private static final String TAG = "DialogManager";

    /**
     * Held weakly so this manager does not keep an Activity alive; every use re-reads it and
     * treats a cleared reference as an invalid state.
     */
    public WeakReference<Context> mContext;
    public AlertDialog.Builder mBuilder;
    public Dialog mDialog;

    private String mStackTraceString;

    /**
     * With a null Context nothing is assigned: mContext, mBuilder and mDialog stay null and the
     * call stack is logged. Later calls then see mContext == null and do nothing.
     */
    public DialogManager(Context context) {
        if (context == null) {
            mStackTraceString = Log.getStackTraceString(new Throwable());
            MLog.error(TAG, mStackTraceString);
            PerfLog.webLog("Orwin", mStackTraceString);
            return;
        }
        mContext = new WeakReference<>(context);
        mBuilder = new AlertDialog.Builder(context);
        // The placeholder is never shown by this class; it gives checkActivityValid a window to
        // probe and showDialog something to dismiss before the first real dialog exists.
        mDialog = mBuilder.create();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean checkActivityValid() {
        Context context = null;
        if (mContext != null) {
            context = mContext.get();
        }

        if (mContext == null || context == null) {
            MLog.warn(TAG, "Fragment " + this + " not attached to Activity");
            return false;
        }
        if (mDialog != null && mDialog.getWindow() == null) {
            MLog.warn(TAG, "window null");
            return false;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                MLog.warn(TAG, "activity is finishing");
                return false;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                MLog.warn(TAG, "activity is isDestroyed");
                return false;
            }
        }
        return true;
    }

    public void dismissDialog() {
        // Dismisses only while the Context and the dialog window are still present. For a
        // finishing Activity the call is skipped, while a non-Activity Context dismisses directly;
        // NormalDialog.dismiss then applies its own checks.
        if (mContext != null && mContext.get() != null && mDialog != null && mDialog.getWindow() != null) {
            if (mContext.get() instanceof Activity) {
                Activity mActvity = (Activity) mContext.get();
                if (mActvity == null || mActvity.isFinishing()) {
                    return;
                } else {
                    mDialog.dismiss();
                }
            } else {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 显示normal类型的的Dialog(NormalDialog仅作为Dialog的show处理，其内部的Dialog内容逻辑由IBaseDialog处理)
     */
    public void showDialog(IBaseDialog dialog) {
        if (!checkActivityValid()) {
            MLog.info(TAG, "showTitleMessageClickableOkCancelDialog ActivityInvalid....");
            return;
        }

        // Only one dialog is tracked: a visible previous one is dismissed here, because its
        // reference is lost once mDialog is overwritten.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new NormalDialog(mContext.get(), dialog);
        mDialog.show();
        // FLAG_ALT_FOCUSABLE_IM keeps the window from interacting with the soft keyboard; clearing
        // it for editable dialogs lets their text fields bring the keyboard up.
        if (dialog instanceof IEditableDialog) {
            Window window = mDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
        // init runs after show because AlertDialog installs its own content when it is first
        // shown. Setting the content view afterwards replaces that content instead of being
        // overwritten by it.
        dialog.init(mDialog);
    }

    /**
     * 为了方便自由控制Dialog的显示风格(如控件、样式、Activity的依附关系等)，NormalDialog仅作为Dialog的show操作，不承担其他作用
     */
    public static class NormalDialog extends AlertDialog {

        /**
         * Content provider passed in by showDialog; dismiss consults it to decide whether to hide
         * the soft keyboard first.
         */
        private final IBaseDialog baseDialog;

        /**
         * @param baseDialog The specified dialog to be showed
         */
        NormalDialog(Context context, IBaseDialog baseDialog) {
            super(context);
            this.baseDialog = baseDialog;
        }

        @Override
        public void show() {
            super.show();
        }

        public IBaseDialog getBaseDialog() {
            return baseDialog;
        }

        @Override
        public void dismiss() {
            // The keyboard is hidden only when the editable dialog asks for it and the focused
            // view is a TextView, which includes EditText. This runs before the window is removed.
            if (baseDialog instanceof IEditableDialog
                    && ((IEditableDialog) baseDialog).needDismissHideSoftInput()) {
                View view = getCurrentFocus();
                if (view instanceof TextView) {
                    ImeUtil.hideIME(getContext(), view);
                }
            }

            final Context context = getContext();
            // A Dialog's own Context is typically a ContextThemeWrapper around the Activity, so
            // this usually goes through isValidContextWrapper to the Activity. If that Activity is
            // finishing or destroyed, the dismiss is skipped entirely.
            if (isValidContext(context)) {
                super.dismiss();
            }
        }

        /**
         * 判断context的有效性
         */
        private boolean isValidContext(Context context) {
            if (null == context) {
                return false;
            }

            if (context instanceof Activity) {
                return isValidActivity((Activity)context);
            } else if (context instanceof ContextWrapper) {
                return isValidContextWrapper((ContextWrapper)context);
            }

            // Any Context that is neither an Activity nor a ContextWrapper yields false, so a
            // wrapper chain that ends anywhere but an Activity counts as invalid.
            return false;
        }

        /**
         * 判断ContextWrapper的有效性
         */
        private boolean isValidContextWrapper(ContextWrapper wrapper) {
            // A wrapper around another wrapper is unwrapped in turn until an Activity is reached.
            Context rawContext = wrapper.getBaseContext();
            if (null != rawContext && rawContext instanceof Activity) {
                return isValidActivity((Activity)rawContext);
            }

            return isValidContext(rawContext);
        }

        /**
         * 判断activity的有效性，activity isfinishing或者isDestroyed直接无效
         */
        private boolean isValidActivity(Activity activity) {
            if (!activity.isFinishing()) {
                // activity有效，接着判断是否依然存活，满足以下条件则判断为无效(不存活)activity :
                // api 大于jelly bean 4.2
                // activity处于destroyed状态
                return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                        activity.isDestroyed());
            }

            return false;
        }
    }
}
