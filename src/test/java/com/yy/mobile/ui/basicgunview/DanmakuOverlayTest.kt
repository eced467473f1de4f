/*
 * Drives DanmuViewCanvas inside a running MainActivity and draws frames by hand onto an off-screen
 * 480x800 bitmap, so bullet motion can be checked one frame at a time. open() attaches the overlay
 * to the main container, sets three lines, spacing, speed and alpha, and registers a callback that
 * records each map of open lines the overlay asks the host for. bullet() builds a text bullet, and
 * bullets() snapshots what is visible. pool() reads the bitmap pool's private slot list so the
 * test can see a slot freed when its bullet leaves. One test follows a bullet from entry to exit;
 * the other covers taps, exposure reports and pause, resume and destroy.
 */
package com.yy.mobile.ui.basicgunview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.baseapi.R
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.baseapi.model.store.action.YYState_UidAction
import com.yy.mobile.ui.app.MainActivity
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BaseDanmaku
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.BitmapGunPowder
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean.PoolObject
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.BitMapPool
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.utils.ObjectPool
import com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.view.DanmuViewCanvas
import com.yy.mobile.ui.basicgunview.newgunpower.IDanmuClickListener
import com.yy.mobile.util.ScreenUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DanmakuOverlayTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity and
     * overlay.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val overlay = DanmuViewCanvas(activity)
    /**
     * Nothing displays this canvas; each draw onto it advances the overlay by one frame.
     */
    private val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
    /**
     * Synchronized so waitForAsks can read the size while the overlay's callback adds entries.
     */
    private val asked: MutableList<Map<Int, Boolean>> = Collections.synchronizedList(mutableListOf())

    /**
     * pureText defaults to the shown text; the ticket test passes a longer pureText that carries a
     * link. convert is called last so it sees the fields set above it.
     */
    private fun bullet(text: String, pureText: String = text) = BitmapGunPowder(0, Color.DKGRAY, text, activity, null).apply {
        span = text
        textColor = Color.WHITE
        this.pureText = pureText
        convert(false)
    }

    /**
     * Copied with toList, so frames that drop items later don't change a snapshot already taken.
     */
    private fun bullets(): List<BaseDanmaku> = overlay.currentVisibleDanmakus.items.toList()

    private fun drawFrame() = overlay.draw(frame)

    /**
     * Reflection into ObjectPool's private mPoolList on the BitMapPool singleton; a bullet's
     * poolPos indexes into this list.
     */
    private fun pool(): List<PoolObject> = ObjectPool::class.java.getDeclaredField("mPoolList")
            .apply { isAccessible = true }.get(BitMapPool.getInstance()) as List<PoolObject>

    /**
     * Order matters: the overlay is attached and the looper idled before configuring, and
     * setOpenView comes last and is followed by an idle so its posted work runs.
     */
    private fun open() {
        overlay.showView(activity.findViewById<FrameLayout>(R.id.main_container),
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        overlay.setLines(3)
        overlay.setLineSpace(4)
        overlay.setSpeed(100f)
        overlay.setDanMuAlpha(80)
        overlay.queryDanmuOpenStatus { lines -> asked.add(HashMap(lines)) }
        overlay.setOpenView()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls wall-clock time, up to 5 seconds in 10 ms sleeps, and fails with the count reached.
     */
    private fun waitForAsks(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (asked.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue("host was asked ${asked.size} times", asked.size >= count)
    }

    @Test
    fun bulletsEnterMoveFreeTheirLineAndLeave() {
        open()
        // With alpha set to 80, the view's alpha reads 0.8.
        assertTrue(overlay.onDanmuSwitch())
        assertEquals(0.8f, overlay.alpha, 0.001f)
        waitForAsks(1)
        assertEquals(mapOf(0 to true, 1 to true, 2 to true), asked[0])
        // After 500 ms of main-looper time the overlay asks the host again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitForAsks(2)

        val first = bullet("第一条弹幕")
        overlay.sendGunPower(first, 1)
        val item = bullets().single()
        // A new bullet starts at the overlay's right edge, so left equals width.
        assertEquals(overlay.width.toFloat(), item.left, 0.01f)
        assertTrue(item.paintWidth > 0)

        // The line is busy until the bullet has moved far enough, and a line past the last takes nothing.
        overlay.sendGunPower(bullet("挤不进来"), 1)
        overlay.sendGunPower(bullet("没有这行"), 3)
        assertEquals(1, bullets().size)

        // One frame's movement is the speed in px per second times 34 ms over 1000; at density 1,
        // 100 dp is 100 px, so a frame moves 3.4 px.
        val step = ScreenUtil.getInstance().dip2px(100f) * 34 / 1000f
        drawFrame()
        assertEquals(overlay.width - step, item.left, 0.01f)
        assertEquals(item.top, 1 * (item.paintHeight + ScreenUtil.getInstance().dip2px(4f)), 0.01f)

        var frames = 1
        // The line stays busy while the gap behind the bullet (width minus left minus 30 dp) is no
        // larger than its width; each frame in that window must refuse a new bullet.
        while (overlay.width - item.left - ScreenUtil.getInstance().dip2px(30f) <= item.paintWidth) {
            overlay.sendGunPower(bullet("还是挤不进来"), 1)
            assertEquals(1, bullets().size)
            drawFrame()
            frames++
        }
        overlay.sendGunPower(bullet("第二条"), 1)
        assertEquals(2, bullets().size)

        // The first bullet's pool slot is in use while it is on screen.
        assertTrue(pool()[first.poolPos].mUsed)
        // The 2000-frame cap bounds the loop if the bullet never leaves.
        while (bullets().contains(item) && frames < 2000) {
            drawFrame()
            frames++
        }
        assertFalse(bullets().contains(item))
        // Leaving the screen releases the bullet's pool slot.
        assertFalse(pool()[first.poolPos].mUsed)

        // Closing clears visible bullets, and bullets sent afterwards are dropped.
        overlay.setCloseView()
        assertTrue(bullets().isEmpty())
        overlay.sendGunPower(bullet("关闭后"), 0)
        assertTrue(bullets().isEmpty())
        overlay.onDestory()
    }

    @Test
    fun tapsReachTheListenerAndTicketsReportTheirExposure() {
        // The uid is set before opening so the exposure report carries 42.
        YYStore.INSTANCE.dispatch(YYState_UidAction(42))
        open()
        val tapped = mutableListOf<BaseDanmaku>()
        overlay.setOnClickListener(IDanmuClickListener { tapped.add(it) })

        // A pureText carrying a ticket link triggers an exposure report on send; key2 holds the
        // number from the link's path.
        overlay.sendGunPower(bullet("来我频道", "来我频道 yy://ticket/778899/1"), 0)
        val ticket = HiidoSDK.instance().reportedEvents.last()
        assertEquals(42L, ticket.uid)
        assertEquals("51038", ticket.eventId)
        assertEquals("0003", ticket.label)
        assertEquals("778899", ticket.property.values["key2"])

        val item = bullets().single()
        // One frame is drawn so the bullet has its on-screen position before its centre is tapped.
        drawFrame()
        val down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                item.left + item.paintWidth / 2, item.top + item.paintHeight / 2, 0)
        overlay.onTouchEvent(down)
        assertSame(item, tapped.single())
        // A tap far from any bullet reaches no listener.
        overlay.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 700f, 0))
        assertEquals(1, tapped.size)

        overlay.onPause()
        assertTrue(overlay.isPaused)
        overlay.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overlay.isPaused)
        overlay.onDestory()
        // Destroying leaves the overlay not prepared.
        assertFalse(overlay.isPrepared)
    }
}
