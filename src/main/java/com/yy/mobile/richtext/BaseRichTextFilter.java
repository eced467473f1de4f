package com.yy.mobile.richtext;

import android.content.Context;
import android.text.Spannable;
import android.view.View;

/**
 * Finds one kind of rich content in a message and marks it in the spannable; taps on what it
 * marks go to the span click listener.
 */
public abstract class BaseRichTextFilter {

    /**
     * Gets the tapped widget and the span object the filter put there.
     */
    public interface OnSpanClickListener {
        void onClick(View widget, Object span);
    }

    protected OnSpanClickListener mOnSpanClickListener;

    /**
     * Marks spannable in place; nothing is returned.
     */
    public abstract void parseSpannable(Context context, Spannable spannable, int filterColor);

    public abstract void parseSpannable(Context context, Spannable spannable, int filterColor, Object clickTag);
}
