/*
 * Robolectric tests of the app's foreground and background tracking and of its foreground
 * services. The first test drives activities through start and stop, then checks the tracker flag,
 * YYAppInfoHolder, the listeners and the RxBus events. The second checks when ForegroundService is
 * started again after destroy. The third drives the notification-bar and media services through
 * their binders. The tracker is a process-wide singleton, so its counters are reset by reflection
 * before and after each test.
 */
package com.garvato.core.forebackground

import android.app.Notification
import android.content.Intent
import com.garvato.core.forebackground.notificationbar.NotificationBarService
import com.garvato.core.forebackground.notificationbar.NotificationBarServiceBinder
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.common.YYAppInfoHolder
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs
import com.yy.mobile.ui.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForeBackgroundTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The tracker lives as long as the process; each test starts it as a new process would. */
    @Before
    @After
    fun freshProcess() {
        val tracker = IAppForeBackground.getInstance()
        // Puts the private fields back to their fresh-process values: no started activities, in
        // the foreground, and the first-start flag cleared.
        for ((name, value) in listOf("curActivityCount" to 0, "mIsAppOnBackground" to false, "isFirstFlag" to false)) {
            IAppForeBackground::class.java.getDeclaredField(name).apply { isAccessible = true }.set(tracker, value)
        }
    }

    @Test
    fun theLastStoppedActivitySendsTheAppToTheBackgroundAndAStartBringsItBack() {
        val events = mutableListOf<String>()
        // Registers for Any so that one subscriber sees both transition events and records them in
        // the same list as the listeners.
        val bus = RxBus.getDefault().register(Any::class.java).subscribe {
            if (it is IForeBackgroundClient_onFore2background_EventArgs) events.add("toBack")
            if (it is IForeBackgroundClient_onBack2foreground_EventArgs) events.add("toFore")
        }
        IAppForeBackground.getInstance().addForeToBackListener { events.add("listener toBack") }
        IAppForeBackground.getInstance().addBackToAppListener { events.add("listener toFore") }

        // Starting the first activity counts as a return to the foreground, which produces the
        // first two entries of the expected list.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(IAppForeBackground.getInstance().isAppOnBackground)
        assertTrue(YYAppInfoHolder.isForeground())
        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Stopping one of two started activities leaves the count above zero, so the app stays in
        // the foreground.
        second.pause().stop()
        assertFalse(IAppForeBackground.getInstance().isAppOnBackground)

        controller.pause().stop()
        assertTrue(IAppForeBackground.getInstance().isAppOnBackground)
        assertFalse(YYAppInfoHolder.isForeground())

        controller.restart().resume()
        assertFalse(IAppForeBackground.getInstance().isAppOnBackground)
        // Each transition calls the listeners before it posts the bus event: one start, one move
        // to the background, then one return.
        assertEquals(listOf("listener toFore", "toFore", "listener toBack", "toBack", "listener toFore", "toFore"), events)
        bus.dispose()
    }

    @Test
    fun foregroundServiceGoesForegroundAndComesBackOnlyWhenKeptAlive() {
        // Creating and starting the service puts it in the foreground and also starts the assist
        // service.
        val controller = Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        assertEquals(HelpForegroundAssistService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Destroyed in the foreground: not restarted.
        controller.destroy()
        assertNull(shadowOf(app).nextStartedService)

        // Marks the app as in the background, which is the case where a destroyed service is
        // started again.
        val appOnBackground = IAppForeBackground::class.java.getDeclaredField("mIsAppOnBackground").apply { isAccessible = true }
        appOnBackground.set(IAppForeBackground.getInstance(), true)
        Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1).destroy()
        // Drops the first queued start, so the next read sees the restart that destroy queued.
        shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The stopKeepAlive extra makes destroy skip the restart, even while the app is in the
        // background.
        val stop = Intent(app, ForegroundService::class.java).putExtra("stopKeepAlive", true)
        Robolectric.buildService(ForegroundService::class.java, stop).create().startCommand(0, 1).destroy()
        shadowOf(app).nextStartedService
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun notificationAndMediaServicesGoForegroundThroughTheirBinders() {
        // The static helpers start and stop the notification-bar service through the app context.
        NotificationBarService.startService()
        assertEquals(NotificationBarService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        NotificationBarService.stopService()
        assertEquals(NotificationBarService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        val notification = Notification.Builder(app, "test").setSmallIcon(android.R.drawable.star_on).build()
        val bar = Robolectric.buildService(NotificationBarService::class.java).create().get()
        val barBinder = bar.onBind(Intent()) as NotificationBarServiceBinder
        // Id 0 does not put the service in the foreground; id 7 does.
        barBinder.mService!!.startServiceForeground(0, notification)
        assertNull(shadowOf(bar).lastForegroundNotification)
        barBinder.mService!!.startServiceForeground(7, notification)
        assertEquals(7, shadowOf(bar).lastForegroundNotificationId)
        barBinder.mService!!.stopServiceForeground()
        assertTrue(shadowOf(bar).isForegroundStopped)

        val media = Robolectric.buildService(YYMediaForeService::class.java).create().get()
        val mediaBinder = media.onBind(Intent()) as YYMediaForeServiceBinder
        mediaBinder.mService!!.startServiceForeground(9, notification)
        assertEquals(9, shadowOf(media).lastForegroundNotificationId)
        assertFalse(shadowOf(media).isForegroundStopped)
        // Destroying the media service takes it out of the foreground.
        media.onDestroy()
        assertTrue(shadowOf(media).isForegroundStopped)
    }
}
