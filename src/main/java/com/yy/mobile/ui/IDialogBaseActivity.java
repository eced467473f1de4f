package com.yy.mobile.ui;

import android.os.Handler;

/**
 *
 * Dialog Based Activity
 */
public interface IDialogBaseActivity {


	public boolean isBindingYYAccount();

    /**
     * @return true if you want to auto finish when kicked off
     */
	public boolean needAutoFinishWhenKickedOff();
	/**
	 * Read together with needAutoFinishWhenKickedOff to decide how a kicked-off screen leaves.
	 */
	public boolean needBackToMainWhenKickedOff();

	Handler getHandler();
	
	
}
