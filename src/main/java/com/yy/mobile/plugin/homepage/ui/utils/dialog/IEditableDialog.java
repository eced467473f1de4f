package com.yy.mobile.plugin.homepage.ui.utils.dialog;

/**
 * A dialog with text input: DialogManager lets its window take the keyboard.
 */
public interface IEditableDialog extends IBaseDialog {

    /**
     * @return true to hide the keyboard when the dialog is dismissed
     */
    boolean needDismissHideSoftInput();
}
