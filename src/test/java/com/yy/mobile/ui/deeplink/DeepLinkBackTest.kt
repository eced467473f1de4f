/*
 * Follows a deep link from launch to the way back. MainActivity hands the launching link to the
 * DeepLinkBackManager singleton, which stores the channel tag, back URL and button name. A
 * floating back button, tagged with the channel plus the activity's class name, or a popup from
 * LinkBackToThirdPresenter, then opens the back URL with ACTION_VIEW and records statistics
 * events. The manager is one shared instance, so each test sets the channel info it relies on. The
 * popup reacts to the hide event until it is clicked.
 */
package com.yy.mobile.ui.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.R
import com.yy.mobile.plugin.homepage.ui.event.HideDeeplinkChannel_EventArgs
import com.yy.mobile.plugin.main.events.IActiveRequestLeaveChannel_EventArgs
import com.yy.mobile.ui.app.MainActivity
import com.yy.mobile.ui.deeplink.bean.DplinkBackInfo
import com.yy.mobile.ui.widget.activityfloat.FloatViewHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkBackTest {

    /**
     * A getter, so each use reads the current singleton.
     */
    private val manager get() = DeepLinkBackManager.instance

    /**
     * Without a link this is a plain ACTION_MAIN launch; with one it becomes ACTION_VIEW carrying
     * the link as data, as when another app opens it.
     */
    private fun launch(link: String? = null): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN)
        if (link != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(link)
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun theLauncherHandsTheDeepLinkToTheManager() {
        // The query parameters are percent-decoded into button name, back URL and channel tag.
        launch("garvato://live?deeplink_channel=com.baidu.searchbox&back_url=baiduboxapp%3A%2F%2Fback&btn_name=%E8%BF%94%E5%9B%9E")
        assertEquals(DplinkBackInfo("返回", "baiduboxapp://back", "com.baidu.searchbox"), manager.mDpLinkInfo)
        // A link of the app's own scheme without the channel parameters is not a deep-link schema.
        assertFalse(manager.isDplinkSchema(Uri.parse("garvato://live?x=1")))

        // Web page URLs carry the same parameters and fill the same info.
        manager.handleDeeplinkH5("https://h5.example/p?deeplink_channel=vivo&back_url=vivobrowser&btn_name=b")
        assertEquals(DplinkBackInfo("b", "vivobrowser", "vivo"), manager.mDpLinkInfo)

        val query = "https://h5.example/p?deeplink_channel=OPPO&back_url=oppo%3A%2F%2Fx&btn_name=%E5%9B%9E"
        // The String overload returns the raw encoded value, while the Uri overload decodes it.
        assertEquals("oppo%3A%2F%2Fx", DeeplinkUtils.getDeepLinkBackUrl(query))
        assertEquals("oppo://x", DeeplinkUtils.getDeepLinkBackUrl(Uri.parse(query)))
        assertEquals("回", DeeplinkUtils.getDeepLinkBtnName(query))
        // Without a channel parameter the back URL is empty, even though back_url is present.
        assertEquals("", DeeplinkUtils.getDeepLinkBackUrl("https://h5.example/p?back_url=x"))
        // Interception depends on the channel tag: true for the first tag, false for the second.
        assertTrue(DeeplinkUtils.isDeeplinkIntercept("vivo"))
        assertFalse(DeeplinkUtils.isDeeplinkIntercept("iqiyi"))
    }

    @Test
    fun theBackButtonShowsAndATapGoesBack() {
        val activity = launch("garvato://live?deeplink_channel=iqiyi&back_url=unused")
        // The floating view's tag is the channel tag followed by the activity's class name.
        val tag = "iqiyi" + MainActivity::class.java.name
        val leave = mutableListOf<IActiveRequestLeaveChannel_EventArgs>()
        // Records the leave-channel requests the button posts when tapped.
        val bus = RxBus.getDefault().register(IActiveRequestLeaveChannel_EventArgs::class.java).subscribe { leave.add(it) }
        val events = HiidoSDK.instance().reportedEvents
        // The event count is taken as a baseline so the exposure check is a difference.
        val before = events.size

        manager.showDeepLinkBackBtnView("live", activity)
        val button = FloatViewHelper.getFloatView(activity, tag)!!
        assertTrue(FloatViewHelper.isShow(activity, tag))
        // For this channel, the label and background are built in; the link's own back_url is not
        // what the tap opens.
        assertEquals("返回爱奇艺", button.findViewById<TextView>(R.id.dpLinkBackThirdNameTv).text.toString())
        assertEquals(R.drawable.hp_bg_dplink_iqiyi, shadowOf(button.background).createdFromResId)
        // Showing again while the button is up adds no second exposure event (label 0002).
        manager.showDeepLinkBackBtnView("live", activity)
        assertEquals("0002", events.last().label)
        assertEquals(before + 1, events.size)

        // The tap posts a leave request that finishes the activity, then opens a constant back
        // URL. It also reports label 0001, removes the floating view and clears the channel tag.
        button.findViewById<android.view.View>(R.id.dpLinkBackContainer).performClick()
        assertTrue(leave.single().activityFinish)
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, back.action)
        assertEquals(DpConstants.IQIYI_BACK_URL, back.dataString)
        assertEquals("0001", events.last().label)
        assertNull(FloatViewHelper.getFloatView(activity, tag))
        assertEquals("", manager.mDpLinkInfo.channelTag)

        // A new channel shows the button again; hiding takes it away.
        manager.setDpChannel("com.baidu.searchbox", "baiduboxapp://back", "")
        manager.showDeepLinkBackBtnView("live", activity)
        val baidu = "com.baidu.searchbox" + MainActivity::class.java.name
        assertTrue(FloatViewHelper.isShow(activity, baidu))
        manager.hideDeepLinkBackBtnView(activity)
        assertFalse(FloatViewHelper.isShow(activity, baidu))
        // Disposed so later posts on the bus no longer reach this list.
        bus.dispose()
    }

    @Test
    fun thePopupShowsForItsChannelsAndHidesOnTheHideEvent() {
        val activity = launch()
        val presenter = LinkBackToThirdPresenter()
        // This channel info, with an empty back URL, opens no popup.
        manager.setDpChannel(DplinkBackInfo("", "", "iqiyi"))
        presenter.showBackPopView(activity)
        assertFalse(presenter.isPopWindowShow())

        manager.setDpChannel(DplinkBackInfo("", "vivobrowser://x", "vivo"))
        presenter.showBackPopView(activity)
        assertTrue(presenter.isPopWindowShow())
        // With justHideView set, the popup closes but the channel info is kept; the plain hide
        // event below also clears the channel tag.
        RxBus.getDefault().post(HideDeeplinkChannel_EventArgs().apply { justHideView = true })
        assertFalse(presenter.isPopWindowShow())
        assertEquals("vivo", manager.mDpLinkInfo.channelTag)

        manager.setDpChannel(DplinkBackInfo("回到OPPO", "oppobrowser://resume", "OPPO"))
        presenter.showBackPopView(activity)
        assertTrue(presenter.isPopWindowShow())
        RxBus.getDefault().post(HideDeeplinkChannel_EventArgs())
        assertFalse(presenter.isPopWindowShow())
        assertEquals("", manager.mDpLinkInfo.channelTag)

        manager.setDpChannel(DplinkBackInfo("回到OPPO", "oppobrowser://resume", "OPPO"))
        // The click opens the stored back URL and reports event 50029 with key1 set to 1.
        presenter.doOnClick(activity)
        assertEquals("oppobrowser://resume", shadowOf(activity).nextStartedActivity.dataString)
        val click = HiidoSDK.instance().reportedEvents.last()
        assertEquals("50029", click.eventId)
        assertEquals("1", click.property.values["key1"])
        // Unbound after the click: hide events no longer reach it.
        manager.setDpChannel(DplinkBackInfo("回到OPPO", "oppobrowser://resume", "OPPO"))
        presenter.showBackPopView(activity)
        RxBus.getDefault().post(HideDeeplinkChannel_EventArgs())
        assertTrue(presenter.isPopWindowShow())
    }
}
