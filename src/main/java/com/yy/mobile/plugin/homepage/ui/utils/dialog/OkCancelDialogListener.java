/*
 * Callback for a two-button dialog, one method per button.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public interface OkCancelDialogListener {

    void onOk();

    void onCancel();
}
