/*
 * Gives activities a shared back and key handling chain plus a network check. Key presses and back
 * presses go to BackHandlerHelper first. A back press then falls to onHandleBackPressed, and the
 * default back runs only if both return false, wrapped so that a throw is logged.
 */
package com.yy.mobile.ui

import android.view.KeyEvent
import androidx.annotation.CallSuper
import com.yy.mobile.baseapi.R
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog

abstract class BaseActivityKt : DialogBaseActivity<MvpPresenter<MvpView>, MvpView>() {

    @CallSuper
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Short-circuits: super.onKeyDown runs only when the helper returns false.
        return BackHandlerHelper.handleKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event)
    }

    @CallSuper
    override fun onBackPressed() {
        if (!BackHandlerHelper.handleBackPress(this) && !onHandleBackPressed()) {
            safeInvokeSuperOnBackPressed()
        }
    }

    /**
     * False here; a subclass returns true to mark the back press as consumed and skip the default
     * handling.
     */
    protected open fun onHandleBackPressed(): Boolean {
        return false
    }

    fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkStrictlyAvailable(this)
    }

    /**
     * Returns the same result as isNetworkAvailable, and shows the not-capable toast only when
     * that result is false.
     */
    fun checkNetToast(): Boolean {
        val falg = isNetworkAvailable()
        if (!falg) {
            SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable)
        }
        return falg
    }

    // Logs instead of crashing if the default back handling throws.
    private fun safeInvokeSuperOnBackPressed() {
        try {
            super.onBackPressed()
        } catch (e: Throwable) {
            val cur = supportFragmentManager
            // Read at failure time so the log shows whether the fragment manager had already saved
            // its state.
            val isStateSaved = cur.isStateSaved
            MLog.error(
                TAG,
                e.localizedMessage + " .Cur FragmentManager isStateSaved: " + isStateSaved
            )
        }
    }

    companion object {
        private const val TAG = "BaseActivityKt"
    }
}
