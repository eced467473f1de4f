package com.yy.mobile.ui;

import android.view.KeyEvent;

/**
 * A fragment that takes back and key presses before its host; true means handled.
 */
public interface FragmentKeyEventHandler {

    /**
     * BackHandlerHelper calls these only while the fragment is added and visible.
     */
    boolean onBackPressed();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
