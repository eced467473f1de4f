/*
 * Robolectric tests of NewFreeDataServiceMgr covering connectivity-change events, the saved config
 * and subscription sign, the start notice and the guide policy. Each test starts MainActivity and
 * records three RxBus event types in events. Helpers drive the manager by setting the SIM operator
 * and active network, pushing a config Bundle and saving a sign JSON. Background work is awaited
 * by running the main looper for a fixed time. The connectivity singleton is cleared before the
 * class and after each test, so each app start gets a new one.
 */
package com.garvato.core.wspx

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import com.garvato.core.utils.IConnectivityCore
import com.garvato.core.utils.IConnectivityCore.ConnectivityState
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.R
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs
import com.yy.mobile.ui.app.MainActivity
import com.yy.mobile.util.pref.CommonPref
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FreeDataServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every recorded connectivity change, error notice and guide event, in arrival order.
     */
    private val events = mutableListOf<Any>()
    private val subscriptions = CompositeDisposable()

    @Before
    fun setUp() {
        // Starts MainActivity so the app is running before each test.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        for (type in listOf(IConnectivityClient_onConnectivityChange_EventArgs::class.java,
                IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs::class.java,
                IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs::class.java)) {
            subscriptions.add(RxBus.getDefault().register(type).subscribe { events.add(it) })
        }
    }

    @After
    fun tearDown() {
        subscriptions.dispose()
        forgetConnectivityMonitor()
    }

    companion object {
        /**
         * The monitor lives as long as the process, while each test starts the app anew: forgotten,
         * the next start creates one that listens to its own app.
         */
        @BeforeClass
        @JvmStatic
        fun forgetConnectivityMonitor() {
            // The field is static, so set takes null as its target.
            IConnectivityCore::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }
    }

    private fun network(type: Int, simOperator: String) {
        // Reads the manager's private TelephonyManager so that its shadow's SIM operator can be
        // set.
        val telephony = NewFreeDataServiceMgr::class.java.getDeclaredField("mTelMgr")
                .apply { isAccessible = true }.get(NewFreeDataServiceMgr) as TelephonyManager
        shadowOf(telephony).setSimOperator(simOperator)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
        // This broadcast is what leads to a connectivity-change event; idle lets the resulting
        // work finish.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle()
    }

    private fun configure(enable: Boolean, threshold: Int = 180) {
        NewFreeDataServiceMgr.handleConfigUpdate(Bundle().apply {
            putBoolean("mUnicomWspxEnabled", enable)
            putInt("mUnicomWspxThreshold", threshold)
            putString("mJumpButtonTitle", "立即开通")
            putString("mUnicomWspxTipsFirst", "首次提示")
            putString("mUnicomWspxTipsThreshold", "阈值提示")
        })
        idle()
        // Drops any notice or guide the update posted, so later assertions count only their own
        // events.
        events.removeAll { it !is IConnectivityClient_onConnectivityChange_EventArgs }
    }

    /**
     * Saves a sign whose status and packageId carry the given number; in the tests below, status 0
     * is the healthy one.
     */
    private fun status(status: Int) =
            NewFreeDataServiceMgr.saveSign("""{"timeStamp":"1","phoneNumber":"186","packageId":"p$status","operType":"1","transactionID":"t","status":"$status"}""")

    /** Runs the main looper until the background steps of the service have come back to it. */
    private fun idle(millis: Long = 300) {
        // The do-while runs at least once and always idles for the full time, since nothing here
        // signals completion.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectivityBroadcastPostsTheChange() {
        network(ConnectivityManager.TYPE_WIFI, "46001")
        network(ConnectivityManager.TYPE_MOBILE, "46001")
        val change = events.last() as IConnectivityClient_onConnectivityChange_EventArgs
        // The change event carries both the previous state and the current one.
        assertEquals(ConnectivityState.ConnectedViaWifi, change.previousState)
        assertEquals(ConnectivityState.ConnectedViaMobile, change.currentState)
        val count = events.size
        // A broadcast with an unchanged state posts no new event.
        network(ConnectivityManager.TYPE_MOBILE, "46001")
        assertEquals(count, events.size)
    }

    @Test
    fun configIsSavedAndAnswersTheChecks() {
        configure(enable = true, threshold = 7)
        val restored = Config().restore().blockingFirst()
        assertTrue(restored.enable)
        assertEquals(7, restored.threshold)
        assertEquals("首次提示", restored.tipsFirst)
        // The config is kept in CommonPref as JSON, with the threshold under mThreshold.
        assertTrue(CommonPref.instance().getString(NewFreeDataServiceMgr.WSPX_KEY_CONFIG)!!.contains("\"mThreshold\":7"))

        network(ConnectivityManager.TYPE_WIFI, "46001")
        // Wi-Fi does not count, nor does mobile with operator 46000; mobile with 46009 does.
        assertFalse(NewFreeDataServiceMgr.isMobileNetwork())
        network(ConnectivityManager.TYPE_MOBILE, "46000")
        assertFalse(NewFreeDataServiceMgr.isMobileNetwork())
        network(ConnectivityManager.TYPE_MOBILE, "46009")
        assertTrue(NewFreeDataServiceMgr.isMobileNetwork())

        assertFalse(NewFreeDataServiceMgr.isHealth())
        assertFalse(NewFreeDataServiceMgr.isSubscription().blockingGet())
        assertFalse(FreeDataUtil.shouldSuppressNetworkTips())
        // Status 3 is not healthy. Status 0 makes the service healthy and subscribed, and it
        // suppresses network tips.
        status(3)
        assertFalse(NewFreeDataServiceMgr.isHealth())
        status(0)
        assertTrue(NewFreeDataServiceMgr.isHealth())
        assertTrue(NewFreeDataServiceMgr.isSubscription().blockingGet())
        assertTrue(FreeDataUtil.shouldSuppressNetworkTips())
        // The request URL ends with the sign's phone number, the given identity and the sign's
        // packageId.
        assertTrue(NewFreeDataServiceMgr.buildReqUrl("http://u", "hd").endsWith("&phoneNumber=186&identityID=hd&pid=p0"))
        configure(enable = false)
        // Disabling the config ends the suppression, even with a healthy sign.
        assertFalse(FreeDataUtil.shouldSuppressNetworkTips())
    }

    @Test
    fun startNoticeShowsTheStatusOnUnicomMobileOnly() {
        configure(enable = true)
        status(0)
        network(ConnectivityManager.TYPE_WIFI, "46001")
        // On Wi-Fi, start shows no toast; on mobile with operator 46001, it toasts the enabled
        // tips.
        NewFreeDataServiceMgr.start(app)
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())

        network(ConnectivityManager.TYPE_MOBILE, "46001")
        NewFreeDataServiceMgr.start(app)
        idle()
        assertEquals(app.getString(R.string.wspx_service_enabled_tips), ShadowToast.getTextOfLatestToast())

        for ((code, text) in listOf(4 to R.string.wspx_service_error_4_5, 5 to R.string.wspx_service_error_4_5,
                6 to R.string.wspx_service_error_6)) {
            // Rewrites only the wspxStatus number in the stored state JSON, so start reads the new
            // status.
            val json = CommonPref.instance().getString("sp_save_wspx_state", "")!!
            CommonPref.instance().putString("sp_save_wspx_state", json.replace(Regex("\"wspxStatus\":\\d+"), "\"wspxStatus\":$code"))
            NewFreeDataServiceMgr.start(app)
            idle()
            // Codes 4 and 5 share one message while 6 has its own; each start posts one error
            // notice.
            assertEquals(app.getString(text), (events.last() as IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs).message)
        }
        assertEquals(3, events.filterIsInstance<IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs>().size)
    }

    @Test
    fun guideFollowsItsPolicyAndTheMonthlyThreshold() {
        configure(enable = true, threshold = 2)
        network(ConnectivityManager.TYPE_MOBILE, "46001")
        events.clear()

        // With no sign saved, the first check posts a type 0 guide carrying the first tips and the
        // jump button title.
        assertTrue(NewFreeDataServiceMgr.checkFreeDataGuidePolicy(false))
        idle()
        val first = events.single() as IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs
        assertEquals(0, first.type)
        assertEquals("首次提示", first.message)
        assertEquals("立即开通", first.okLabel)
        // Shown once in this launch already; a host never gets the every-launch guide.
        assertFalse(NewFreeDataServiceMgr.checkFreeDataGuidePolicy(true))
        assertFalse(NewFreeDataServiceMgr.checkFreeDataGuidePolicy(false))

        // With threshold 2, the first restore posts nothing, the second posts a type 1 guide with
        // the threshold tips, and a third posts nothing more.
        NewFreeDataServiceMgr.handleRestore()
        assertEquals(1, events.size)
        NewFreeDataServiceMgr.handleRestore()
        val threshold = events.last() as IFreeDataServiceCallback_onShowFreeDataGuide_EventArgs
        assertEquals(1, threshold.type)
        assertEquals("阈值提示", threshold.message)
        NewFreeDataServiceMgr.handleRestore()
        assertEquals(2, events.size)

        status(0)
        // Once subscribed, the guide policy declines.
        assertFalse(NewFreeDataServiceMgr.checkFreeDataGuidePolicy(false))
    }
}
