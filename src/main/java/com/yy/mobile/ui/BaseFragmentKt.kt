/*
 * Fragment base that answers back presses and key downs only through BackHandlerHelper, returning
 * its Boolean unchanged with no fallback to other handling.
 */
package com.yy.mobile.ui

import android.view.KeyEvent
import androidx.annotation.CallSuper
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView

abstract class BaseFragmentKt : BaseLinkFragment<MvpPresenter<MvpView>, MvpView>(), FragmentKeyEventHandler {

    @CallSuper
    override fun onBackPressed(): Boolean {
        return BackHandlerHelper.handleBackPress(this)
    }

    @CallSuper
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return BackHandlerHelper.handleKeyDown(this, keyCode, event)
    }
}
