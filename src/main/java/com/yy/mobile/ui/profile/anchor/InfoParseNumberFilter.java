/*
 * Base for rich-text filters whose inner clickable span passes each tap to the inherited span
 * click listener, along with the span itself, when a listener is set.
 */
package com.yy.mobile.ui.profile.anchor;

import android.text.style.ClickableSpan;
import android.view.View;

import com.yy.mobile.richtext.BaseRichTextFilter;

public abstract class InfoParseNumberFilter extends BaseRichTextFilter {

    public class InfoParseNumberFilterClickListener extends ClickableSpan {

        @Override
        public void onClick(View widget) {

            if (mOnSpanClickListener != null) {
                mOnSpanClickListener.onClick(widget, this);
            }
        }
    }

}
