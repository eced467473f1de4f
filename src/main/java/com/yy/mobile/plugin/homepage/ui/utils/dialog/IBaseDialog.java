package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.Dialog;

/**
 * Content contract for DialogManager.showDialog: it supplies a layout and fills a dialog that is
 * already showing.
 */
public interface IBaseDialog {
    /**
     * get Dialog layout layout
     *
     * @return layout resource id
     */
    int getLayoutResId();

    /**
     * Initial the layout , set the relative text or some other things
     *
     * @param dialog The dialog view
     */
    void init(Dialog dialog);
}
