package com.yy.mobile.ui.common;

import android.view.View;

/**
 * A status placeholder whose owner reloads through the listener.
 */
public interface IStatusFragment {

    /**
     * The listener is what the placeholder calls when clicked to reload.
     */
    void setListener(View.OnClickListener onClickListener);
}
