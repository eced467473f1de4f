/*
 * Describes a two-button confirmation dialog and, when handed a created Dialog, fills its window
 * with a layout holding a message and OK and Cancel buttons. Every other constructor, and the
 * Builder through build(), funnels into the eleven-argument constructor, which only stores values;
 * no view is touched until init. A color of 0 or a line-spacing value of -1 means "keep what the
 * layout defines". Each button dismisses the dialog and then reports to the optional
 * OkCancelDialogListener.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.impl.DialogController;

public class OkCancelDialog implements IBaseDialog {

    protected CharSequence message; // content
    protected CharSequence okLabel; // Ok content
    /**
     * 0 is the "not set" marker, so the layout's own text color is kept. A fully transparent color
     * (0x00000000) therefore cannot be requested through this field.
     */
    protected int okLabelColor = 0; // Ok color
    protected CharSequence cancelLabel; // Cancel content
    protected int cancelLabelColor = 0; // Cancel color
    /**
     * -1 is the "not set" marker; spacing is applied only when both this and lineSpacingMultiplier
     * differ from -1.
     */
    protected float lineSpacingExtra = -1; // sets the extra lineSpacingExtra of rows
    protected float lineSpacingMultiplier = -1; // sets the multiplier of line space between the rows
    protected boolean cancelable; // Whether the dialog can be cancelled
    protected boolean outSideCancelable; // Click other place to cancel the dialog
    protected boolean isNeedCenter = true; // Show the text in the center or not
    protected OkCancelDialogListener listener;

    public OkCancelDialog(CharSequence message, boolean cancelable, OkCancelDialogListener listener) {
        // Uses fixed default labels with no colors or spacing; the single flag controls both
        // back-key cancel and outside-touch cancel.
        this(message, "确定", 0, "取消", 0, -1, -1, cancelable, cancelable, true, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                           OkCancelDialogListener listener) {
        // Both cancel flags are true in this form.
        this(message, okLabel, 0, cancelLabel, 0, -1, -1, true, true, true, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                           boolean cancelable, OkCancelDialogListener listener) {
        this(message, okLabel, 0, cancelLabel, 0, -1, -1, cancelable, cancelable, true, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                           boolean cancelable, boolean outSideCancelable, OkCancelDialogListener listener) {
        this(message, okLabel, 0, cancelLabel, 0, -1, -1, cancelable, outSideCancelable, true, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                           boolean cancelable, boolean outSideCancelable, boolean isNeedCenter,
                           OkCancelDialogListener listener) {
        this(message, okLabel, 0, cancelLabel, 0, -1, -1, cancelable, outSideCancelable, isNeedCenter, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                           float lineSpacingExtra, float lineSpacingMultiplier, boolean cancelable,
                           OkCancelDialogListener listener) {
        this(message, okLabel, 0, cancelLabel, 0, lineSpacingExtra, lineSpacingMultiplier, cancelable, cancelable,
                true, listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, int okLabelColor, CharSequence cancelLabel,
                           int cancelLabelColor, boolean cancelable, boolean outSideCancelable,
                           OkCancelDialogListener listener) {
        this(message, okLabel, okLabelColor, cancelLabel, cancelLabelColor, -1, -1, cancelable, outSideCancelable, true,
                listener);
    }

    public OkCancelDialog(CharSequence message, CharSequence okLabel, CharSequence cancelLabel,
                           float lineSpacingExtra, float lineSpacingMultiplier, boolean cancelable,
                           boolean outSideCancelable, boolean isNeedCenter,
                           OkCancelDialogListener listener) {
        this(message, okLabel, 0, cancelLabel, 0, lineSpacingExtra, lineSpacingMultiplier, cancelable, outSideCancelable,
                isNeedCenter, listener);
    }


    /**
     * The single place where fields are assigned. No value is checked, so a null message or label
     * is kept and later leaves the layout's own text in place.
     */
    public OkCancelDialog(CharSequence message, CharSequence okLabel, int okLabelColor, CharSequence cancelLabel,
                           int cancelLabelColor, float lineSpacingExtra, float lineSpacingMultiplier, boolean cancelable,
                           boolean outSideCancelable, boolean isNeedCenter, OkCancelDialogListener listener) {

        this.message = message;
        this.okLabel = okLabel;
        this.okLabelColor = okLabelColor;
        this.cancelLabel = cancelLabel;
        this.cancelLabelColor = cancelLabelColor;
        this.lineSpacingExtra = lineSpacingExtra;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        this.cancelable = cancelable;
        this.outSideCancelable = outSideCancelable;
        this.isNeedCenter = isNeedCenter;
        this.listener = listener;
    }

    public OkCancelDialog(Builder builder) {
        this(builder.message, builder.okLabel, builder.okLabelColor, builder.cancelLabel, builder.cancelLabelColor,
                builder.lineSpacingExtra, builder.lineSpacingMultiplier, builder.cancelable,
                builder.outSideCancelable, builder.isNeedCenter, builder.listener);
    }

    @Override
    public void init(final Dialog dialog) {
        // Expects a dialog whose window exists. The layout must provide views with ids message,
        // btn_ok and btn_cancel, each of which is cast to TextView.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        final Window window = dialog.getWindow();
        window.setContentView(getLayoutResId());
        if (window.getDecorView() != null) {
            // A transparent decor background lets the layout's own shape and margins show instead
            // of the default dialog frame.
            window.getDecorView().setBackgroundResource(R.color.transparent);
        }

        final TextView tip = (TextView) window.findViewById(R.id.message);
        // LinkMovementMethod makes clickable spans in the message respond to taps; the transparent
        // highlight hides the tinted box otherwise drawn over a pressed link.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        tip.setHighlightColor(Color.TRANSPARENT);
        // Both values must be set for setLineSpacing to run. For example, extra 4 with multiplier
        // -1 leaves spacing untouched, while 4 and 1.2 apply both.
        if (lineSpacingExtra != -1 && lineSpacingMultiplier != -1) {
            tip.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        }
        // TextUtils.isEmpty is true for null as well as "", so either one keeps the layout's text.
        if (!TextUtils.isEmpty(message)) {
            tip.setText(message);
        }

        if (isNeedCenter) {
            tip.setGravity(Gravity.CENTER);
        } else {
            // Left alignment is combined with vertical centering, so short text still sits in the
            // middle of the message area.
            tip.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        final TextView ok = (TextView) window.findViewById(R.id.btn_ok);
        if (okLabelColor != 0) {
            ok.setTextColor(okLabelColor);
        }
        if (!TextUtils.isEmpty(okLabel)) {
            ok.setText(okLabel);
        }
        // Dismiss is requested before the callback, so the dialog closes even with no listener,
        // and onOk runs after the close has begun.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

        final TextView cancel = (TextView) window.findViewById(R.id.btn_cancel);
        if (cancelLabelColor != 0) {
            cancel.setTextColor(cancelLabelColor);
        }
        if (!TextUtils.isEmpty(cancelLabel)) {
            cancel.setText(cancelLabel);
        }
        // Same order as OK: dismiss first, then onCancel. Back-key and outside-touch cancels are
        // not routed to this listener, since init registers no cancel listener on the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // The layout id is looked up on DialogController.INSTANCE on every call rather than
        // stored; init uses it as the window's content.
        return DialogController.INSTANCE.getOkCancelDialogLayoutId();
    }

    /**
     * As an inner (non-static) class, a Builder can only be created through an existing
     * OkCancelDialog, e.g. someDialog.new Builder(). Unlike most constructors, both cancel flags
     * here default to false unless set.
     */
    public class Builder {
        CharSequence message; // content
        CharSequence okLabel; // Ok content
        int okLabelColor = 0; // Ok Color
        CharSequence cancelLabel; // Cancel content
        int cancelLabelColor = 0; // Cancel Color
        float lineSpacingExtra = -1; // sets the extra lineSpacingExtra of rows
        float lineSpacingMultiplier = -1; // sets the multiplier of line space between the rows
        boolean cancelable; // Whether the dialog can be cancelled
        boolean outSideCancelable; // Click other place to cancel the dialog
        boolean isNeedCenter = true; // Show the text in the center or not
        OkCancelDialogListener listener;

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder okLabel(CharSequence okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder okLabelColor(int color) {
            this.okLabelColor = color;
            return this;
        }

        public Builder setCancelLabel(CharSequence cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder cancelLabelColor(int color) {
            this.cancelLabelColor = color;
            return this;
        }

        public Builder lineSpacingExtra(float lineSpacingExtra) {
            this.lineSpacingExtra = lineSpacingExtra;
            return this;
        }

        public Builder lineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder outSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder needCenter(boolean isNeedCenter) {
            this.isNeedCenter = isNeedCenter;
            return this;
        }

        public Builder listener(OkCancelDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns a dialog with the values set on this Builder.
         */
        public OkCancelDialog build() {
            // Values are copied into the new dialog's fields here. Later setter calls on the same
            // Builder do not affect a dialog already built, and each build() yields a new
            // instance.
            return new OkCancelDialog(this);
        }
    }
}
