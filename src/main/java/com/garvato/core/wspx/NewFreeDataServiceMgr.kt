/*
 * Decides when to show free-data guide dialogs, error notices and a health toast, by combining
 * mConfig, the order status kept by OldWspxStatusMgr and the tracked network state. Notices wait
 * for config: showFreeDataNotice either shows tips at once or waits on RxBus for the
 * WspxInnerEventArgs that markRead posts after handleConfigUpdate, then calls showTipsAfterConfig.
 * Guides are posted as RxBus events by checkFreeDataGuidePolicy and by handleRestore.
 */
package com.garvato.core.wspx

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Html
import com.google.gson.Gson
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.YYSchedulers
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.core.EnvUriSetting
import com.garvato.core.forebackground.IAppForeBackground
import com.garvato.core.utils.IConnectivityCore.ConnectivityState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import java.util.Calendar
import java.util.concurrent.TimeUnit

private const val TAG = "NewFreeDataServiceMgr"

object NewFreeDataServiceMgr : EmptyEventCompat() {
    /**
     * Both request URLs are picked once, at object initialisation, from the environment setting;
     * changing the setting later does not change them.
     */
    private val NOTIFY_REQ_URL = if (EnvUriSetting.getUriSetting() === EnvUriSetting.Test) "http://test.freedata.example/unicom/freeDataOpNotify" else "http://www.freedata.example/mobileweb/unicom/freeDataOpNotify"

    private val REQ_FREE_DATA_URL = if (EnvUriSetting.getUriSetting() === EnvUriSetting.Test) "http://test.freedata.example/unicom/queryAuthInfo" else "http://www.freedata.example/mobileweb/unicom/queryAuthInfo"

    const val WSPX_KEY_CONFIG = "wspx_key_config"

    /**
     * Shared with RestoreConfigRunnable and StartRestoreFilter; filled from a Bundle in
     * handleConfigUpdate and read by every guide and tips decision.
     */
    internal val mConfig = Config()

    private const val WSPX_VIDEO_SERVICE_TOTAL = "wspx_video_service_total"
    private const val WSPX_VIDEO_SERVICE_FIRST = "wspx_video_service_first"

    /**
     * Status codes as stored by OldWspxStatusMgr; only WSPX_ORDERED counts as subscribed, and 4 to
     * 9 each map to an error string in showTipsAfterConfig.
     */
    private const val WSPX_ORDERED = 0
    private const val WSPX_AVAILABLE_NOT_ORDER = 1
    private const val WSPX_ORDERED_SERVICE_ERROR = 4
    private const val WSPX_ORDERED_SDK_ERROR = 5
    private const val WSPX_ORDERED_DEVICE_COMPATIBILITY = 6
    private const val WSPX_ORDERED_SYS_COMPATIBILITY = 7
    private const val WSPX_ORDERED_OPERATOR_CHANGED = 8
    private const val WSPX_ORDERED_SIM_CHANGED = 9

    private val mContext: Context

    private var mWspxStatus = -1

    /**
     * Set once by markRead and never cleared; decides whether showFreeDataNotice shows tips at
     * once or waits for the config event.
     */
    private var mIsConfigRead = false

    /**
     * Limits the per-launch guide in checkFreeDataGuidePolicy to once per process; the monthly
     * guide branch does not check it.
     */
    private var mIsShowTipsInThisLaunch = false

    private var mNetworkStatus: ConnectivityState? = null

    /**
     * Non-null means a config waiter is already registered, so showFreeDataNotice does not
     * register twice; its subscriber clears it after use.
     */
    internal var mDis: Disposable? = null

    private var mTelMgr: TelephonyManager? = null

    fun getNOTIFY_REQ_URL() : String{
        return NOTIFY_REQ_URL
    }

    fun  getREQ_FREE_DATA_URL() :String {
        return REQ_FREE_DATA_URL
    }

    fun start(context: Context?) {
        MLog.info(TAG, "start context = $context")
        YYSchedulers.mainThread.scheduleDirect { showFreeDataNotice() }
    }

     /**
      * Returns true only when a guide event was scheduled; the caller gets the result at once,
      * while the event reaches RxBus about 200 ms later on the main thread.
      */
     fun checkFreeDataGuidePolicy(isHost: Boolean): Boolean {
        val isMNetwork = isMobileNetwork()
        val curWspxStatus = curWspxStatus
        MLog.info(TAG, "checkFreeDataGuidePolicy isHost = " +
                "$isHost, isMNetwork = " +
                "$isMNetwork, curWspxStatus = " +
                curWspxStatus
        )
        var result = false
        // No guide when isMobileNetwork is false, when config disables it, or when the status is
        // already ordered.
        if (isMNetwork && isEnable() && curWspxStatus != WSPX_ORDERED) {
            var withAd = false
            var msg: String? = null
            var confirmTitle = ""
            var cancelTitle = ""
            // This call records the current month, so only the first qualifying check of each
            // month takes this branch, using the configured texts and ad flag.
            if (isFirstTimeUseVideoIn4G()) { // 当月首次显示
                msg = mConfig.tipsFirst
                withAd = mConfig.tipsWithAd
                confirmTitle = mConfig.guideConfirmTitle
                cancelTitle = mContext.getString(R.string.wspx_btn_cancel)
            } else if (!mIsShowTipsInThisLaunch && !isHost) { // 当前不是主播
                msg = Html.fromHtml(mContext.getString(R.string.wspx_guide_tips_every_launch)).toString()
                confirmTitle = mContext.getString(R.string.wspx_btn_confirm)
                cancelTitle = mContext.getString(R.string.wspx_btn_cancel_2)
            }
            MLog.info(TAG, "checkFreeDataGuidePolicy withAd = " +
                    "$withAd, msg = $msg, confirmTitle = " +
                    "$confirmTitle, cancelTitle = " +
                    cancelTitle
            )
            if (msg != null) {
                result = true
                mIsShowTipsInThisLaunch = true
                // Event type 0 marks this guide, while handleRestore posts type 1; errors on the
                // delayed post are dropped by the empty consumer.
                Single.just(IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs(
                        0, withAd, msg, confirmTitle, cancelTitle))
                        .delay(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ args -> RxBus.getDefault().post(args) }, Functions.emptyConsumer())
            }
        }
        return result
    }

     fun showFreeDataNotice() {
        MLog.info(TAG, "showFreeDataNotice mIsConfigRead = " + mIsConfigRead)
        // Before config arrives, one RxBus waiter is registered; the lock is the same monitor
        // markRead uses, and the null check stops repeated calls from stacking subscriptions.
        if (!mIsConfigRead) {
            synchronized(this) {
                if (mDis == null) {
                    // On the main thread the tips are shown with the loaded config, then the
                    // subscription is disposed and cleared so a later call may register again.
                    mDis = RxBus.getDefault().register(WspxInnerEventArgs::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        showTipsAfterConfig()
                        mDis?.dispose()
                        mDis = null
                    }, { throwable -> MLog.error(TAG, "showFreeDataNotice error: $throwable") })
                }
            }
        } else {
            MLog.info(TAG, "showFreeDataNotice else")
            showTipsAfterConfig()
        }
    }

    /**
     * Missing strings become empty, while missing boolean and int keys fall back to false and 0; a
     * threshold of 0 never fires in handleRestore. tipsWithAd is not read from the bundle and
     * keeps its value.
     */
    fun handleConfigUpdate(bundle: Bundle) {
        mConfig.enable = bundle.getBoolean("mUnicomWspxEnabled")
        mConfig.threshold = bundle.getInt("mUnicomWspxThreshold")
        mConfig.guideConfirmTitle = bundle.getString("mJumpButtonTitle") ?: ""
        mConfig.tipsFirst = bundle.getString("mUnicomWspxTipsFirst") ?: ""
        mConfig.tipsThreshold = bundle.getString("mUnicomWspxTipsThreshold") ?: ""
        mConfig.save()
        MLog.info(TAG, "handleConfigUpdate enable = " +
                "${mConfig.enable}, threshold = " +
                "${mConfig.threshold}, confirmTitle = " +
                "${mConfig.guideConfirmTitle}, tipsFirst = " +
                "${mConfig.tipsFirst}, tipsThreshold = " +
                "${mConfig.tipsThreshold}, withAd = ${mConfig.tipsWithAd}"
        )
        markRead()
    }

    fun isEnable(): Boolean {
        MLog.info(TAG, "isEnable = " + mConfig.enable)
        return mConfig.enable
    }

    /**
     * Posts WspxInnerEventArgs only on the first call; later config updates change mConfig but do
     * not trigger tips again.
     */
    fun markRead() {
        synchronized(this) {
            if (!mIsConfigRead) {
                mIsConfigRead = true
                RxBus.getDefault().post(WspxInnerEventArgs())
            }
        }
    }

    fun isHealth(): Boolean {
        val curStatus = curWspxStatus
        MLog.info(TAG, "isHealth curStatus = $curStatus")
        return curStatus == WSPX_ORDERED
    }

    /**
     * Re-reads the persisted state on every access instead of caching it; with nothing stored this
     * yields 1.
     */
    internal val curWspxStatus: Int
        get() {
            val oldStatus = OldWspxStatusMgr.getWspxStatus()
            MLog.info(TAG, "getCurWspxStatus oldStatus = $oldStatus")
            mWspxStatus = oldStatus
            return mWspxStatus
        }

    fun networkStateChange(state: ConnectivityState) {
        mNetworkStatus = state
    }

    fun saveSign(decodeSign: String) {
        MLog.info(TAG, "saveSign decodeSign = $decodeSign")
        val gson = Gson()
        val authres = gson.fromJson(decodeSign, FreeDataAuthRes::class.java)
        OldWspxStatusMgr.updateWspxStatus(authres)
    }

    fun syncServiceStatus(free: Int) {
        OldWspxStatusMgr.syncServiceFreeDataStatus(free)
    }

    /**
     * The status is read when the Single is subscribed, not when this method is called, because
     * the check sits inside map.
     */
    fun isSubscription(): Single<Boolean> {
        return Single.just("")
                .map { curWspxStatus == WSPX_ORDERED }
    }

    /**
     * With no stored state, url U and hdid H give U followed by spid, appid and identityID=H as
     * query parameters; stored state adds phoneNumber and pid from it.
     */
    fun buildReqUrl(url: String, hdid: String): String {
        var finalUrl = ""
        val curState: WspxState? = OldWspxStatusMgr.getWspxStateInfo()
        val spid = "YOUR_SPID"
        val appid = "YOUR_APPID"
        if (curState != null) {
            finalUrl = url + "?spid=" + spid + "&appid=" + appid + "&phoneNumber=" + curState.wspxPhoneNumber + "&identityID=" + hdid + "&pid=" + curState.packageId
        } else {
            finalUrl = url + "?spid=" + spid + "&appid=" + appid + "&identityID=" + hdid
        }
        MLog.info(TAG, "buildReqUrl url = $finalUrl")
        return finalUrl
    }

    /**
     * Nothing happens when isMobileNetwork is false or config is disabled; ordered shows a toast,
     * codes 4 to 9 post an error notice, and 1 or unknown codes post nothing.
     */
    internal fun showTipsAfterConfig() {
        val isMNetwork = isMobileNetwork()
        MLog.info(TAG, "showTipsAfterConfig isMNetwork = $isMNetwork")
        if (isMNetwork) {
            val curWspxStatus = curWspxStatus
            MLog.info(TAG, "showTipsAfterConfig curWspxStatus = $curWspxStatus")
            if (isEnable()) {
                var errorTips = ""
                when (curWspxStatus) {
                    WSPX_ORDERED -> showHealthToast()
                    WSPX_ORDERED_SERVICE_ERROR, WSPX_ORDERED_SDK_ERROR -> errorTips = mContext.getString(R.string.wspx_service_error_4_5)
                    WSPX_ORDERED_DEVICE_COMPATIBILITY -> errorTips = mContext.getString(R.string.wspx_service_error_6)
                    WSPX_ORDERED_SYS_COMPATIBILITY -> errorTips = mContext.getString(R.string.wspx_service_error_7)
                    WSPX_ORDERED_OPERATOR_CHANGED -> errorTips = mContext.getString(R.string.wspx_service_error_8)
                    WSPX_ORDERED_SIM_CHANGED -> errorTips = mContext.getString(R.string.wspx_service_error_9)
                    else -> {
                    }
                }
                MLog.info(TAG, "showTipsAfterConfig errorTips = $errorTips")
                if (errorTips.length > 0) {
                    RxBus.getDefault().post(IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs(errorTips))
                }
            }
        }
    }

    /**
     * Driven every 60 seconds by the RestoreConfigRunnable chain; each call in the foreground on
     * mobile data while not ordered adds one minute to this month's counter.
     */
    fun handleRestore() {
        val wspxStatus = curWspxStatus
        val isAppOnBackground = IAppForeBackground.getInstance().isAppOnBackground
        val isMNetwork = isMobileNetwork()
        MLog.info(TAG, "handleRestore wspxStatus = " + wspxStatus + ", isAppOnBackground = " + isAppOnBackground
                + ", isMobileNetwork = " + isMNetwork + ", threshold = " + mConfig.threshold)
        if (wspxStatus == WSPX_ORDERED) {
            return
        }
        if (!isAppOnBackground && isMNetwork) {
            val totalTime = CommonPref.instance().getString(WSPX_VIDEO_SERVICE_TOTAL)
            // The counter is stored as month:minutes with a 1-based month; in May, stored 5:12
            // becomes 5:13, while stored 4:30 restarts at 5:1.
            val month = Calendar.getInstance()[Calendar.MONTH] + 1
            var minutes = 1
            if (totalTime != null) {
                val tokens = totalTime.split(":")
                if (tokens.size == 2 && month == (Integer.parseInt(tokens[0]))) {
                    minutes = Integer.parseInt(tokens[1]) + 1
                }
            }
            CommonPref.instance().putString(WSPX_VIDEO_SERVICE_TOTAL, String.format("%d:%d", month, minutes))
            // Equality, not at-least, so the threshold guide fires once per month on the tick that
            // reaches it; a threshold of 0 never matches because counting starts at 1.
            if (minutes == mConfig.threshold) {
                RxBus.getDefault().post(IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs(
                        1, mConfig.tipsWithAd,
                        mConfig.tipsThreshold,  mConfig.guideConfirmTitle,
                        mContext.getString(R.string.wspx_btn_cancel)))
            }
        }
    }

    private fun isFirstTimeUseVideoIn4G(): Boolean {
        if (isMobileNetwork()) {
            val value = CommonPref.instance().getString(WSPX_VIDEO_SERVICE_FIRST)
            // Stores the 0-based month as text, unlike the 1-based month in the usage counter; it
            // is only compared with itself, e.g. March is stored as 2.
            val month = Calendar.getInstance()[Calendar.MONTH].toString()
            if (value == null || value != month) {
                CommonPref.instance().putString(WSPX_VIDEO_SERVICE_FIRST, month)
                return true
            }
        }
        return false
    }

    /**
     * True only when the tracked state is mobile and the SIM operator code is one of three
     * accepted codes; a missing TelephonyManager or a null operator defaults to an accepted code.
     */
    fun isMobileNetwork(): Boolean {
        val isMNetwork = ConnectivityState.ConnectedViaMobile == mNetworkStatus
        val curOperators = mTelMgr?.simOperator?:"46001"
        val isUnicom = (curOperators == "46001" ||
                curOperators == "46006" ||
                curOperators == "46009")
        MLog.info(TAG, "isMobileNetwork isMNetwork = " + isMNetwork + ", " +
                "curOperators = " + curOperators + ", isUnicom = " + isUnicom)
        return isMNetwork && isUnicom
    }

    private fun showHealthToast() {
        Toast.makeText(mContext, R.string.wspx_service_enabled_tips, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs on first access of the object and seeds the network state from the active network, so
     * isMobileNetwork works before any networkStateChange call.
     */
    init {
        mContext = BasicConfig.getInstance().getAppContext()
        mWspxStatus = -1
        mTelMgr = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val manager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = manager.activeNetworkInfo
        if (net != null) {
            mNetworkStatus = when (net.type) {
                ConnectivityManager.TYPE_MOBILE -> ConnectivityState.ConnectedViaMobile
                ConnectivityManager.TYPE_WIFI -> ConnectivityState.ConnectedViaWifi
                else -> ConnectivityState.ConnectedViaOther
            }
        } else {
            mNetworkStatus = ConnectivityState.NetworkUnavailable
        }
    }
}
