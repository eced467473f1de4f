/*
 * Callback for a dialog whose only button is OK.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public interface OkDialogListener {

    void onOk();
}
