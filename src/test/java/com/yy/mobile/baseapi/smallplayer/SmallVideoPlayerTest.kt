/*
 * Plays synthetic MP4 clips through the player proxy and SmallVideoPlayerV3, from local files and
 * from a loopback HTTP server, and checks the statuses and progress a shared listener collects. It
 * also exercises the abnormal-pause retry handler on the main looper, the IPv6 choice and host
 * resolution against faked link properties, and the audio proxy's injection point. Playback time
 * is simulated by advancing the paused main looper's clock, while waitFor polls in real time for
 * work that comes from other threads. The listener's lists and the server belong to one test
 * instance, and tearDown stops any server a test started.
 */
package com.yy.mobile.baseapi.smallplayer

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sun.net.httpserver.HttpServer
import com.yy.mobile.baseapi.R
import com.yy.mobile.baseapi.smallplayer.playipv6.SmallVideoIPV6Config
import com.yy.mobile.baseapi.smallplayer.v2.PlayerAbnormalOperationHandler
import com.yy.mobile.baseapi.smallplayer.v3.SmallVideoPlayerV3
import com.yy.mobile.baseapi.smallplayer.v3.TransVodIpV6Manager
import com.yy.mobile.proxy.ycloud.AudioManagerProxy
import com.yy.mobile.proxy.ycloud.IAudioManagerProxy
import com.yy.mobile.ui.app.MainActivity
import com.yy.transvod.preference.Preference
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmallVideoPlayerTest {

    /**
     * JUnit makes a new instance for every test, so each test gets a freshly launched activity and
     * empty status and progress lists.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val statuses = mutableListOf<PlayStatus>()
    private val progress = mutableListOf<Long>()
    private var server: HttpServer? = null
    private val listener = object : PlayListener {
        override fun onPlayStatusChange(playStatus: PlayStatus) {
            statuses.add(playStatus)
        }

        override fun onPlayProgress(position: Long, duration: Long) {
            progress.add(position)
        }

        override fun onCacheProgress(playableDurationMs: Long) {}
    }

    @After
    fun tearDown() {
        server?.stop(0)
    }

    /** A minimal MP4: its movie header says the clip lasts [millis]. */
    private fun mp4(millis: Int): ByteArray = ByteBuffer.allocate(16 + 8 + 28).apply {
        // The buffer is a 16-byte ftyp box followed by a 36-byte moov box holding one 28-byte mvhd
        // box: 8 header bytes, then zeroed version-and-flags, creation and modification fields, a
        // timescale of 1000 units per second and the duration. With that timescale the duration
        // field reads directly in milliseconds, and the buffer is 16 + 36 = 52 bytes in all.
        putInt(16).put("ftypisom".toByteArray()).putInt(0)
        putInt(36).put("moov".toByteArray())
        putInt(28).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis)
    }.array()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 5000 ms of wall time, idling the main looper each round so callbacks
        // posted from the player's threads run; the final assert prints the statuses seen, so a
        // timeout shows how far playback got.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("statuses: $statuses", condition())
    }

    /**
     * Advances the paused main looper's clock by the given milliseconds and runs every task that
     * falls due on the way, standing in for playback time.
     */
    private fun play(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun serve(): Int {
        // Port 0 lets the system pick a free port, read back below; a response length of 0 makes
        // the JDK server send the body chunked, so the 800 ms clip needs no declared length.
        server = HttpServer.create(InetSocketAddress(0), 0).apply {
            createContext("/v.mp4") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(mp4(800)) } }
            start()
        }
        return server!!.address.port
    }

    private fun netStack(vararg addresses: String) {
        val properties = LinkProperties()
        for (address in addresses) {
            // LinkAddress and addLinkAddress are reached by reflection; an address containing a
            // colon gets a /64 prefix as IPv6, any other a /24 prefix as IPv4.
            val linkAddress = ReflectionHelpers.callConstructor(LinkAddress::class.java,
                    ClassParameter.from(InetAddress::class.java, InetAddress.getByName(address)),
                    ClassParameter.from(Int::class.javaPrimitiveType, if (address.contains(':')) 64 else 24))
            ReflectionHelpers.callInstanceMethod<Any>(properties, "addLinkAddress", ClassParameter.from(LinkAddress::class.java, linkAddress))
        }
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The faked properties are attached to the active network, which is the stack the IPv6
        // checks below respond to.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, properties)
    }

    @Test
    fun theProxyPlaysLocalAndNetworkVideosToTheEnd() {
        val proxy = SmallVideoPlayerProxyV2.getInstance().createProxy()!!
        val view = proxy.getVideoView(activity, ScaleMode.ASPECT_FIT) as ViewGroup
        activity.findViewById<FrameLayout>(R.id.main_container).addView(view)
        proxy.setPlayListener(listener)

        val file = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(mp4(1000)) }
        // Without width and height the proxy refuses to start; with them it starts, and the same
        // call again while that clip plays returns false.
        assertFalse(proxy.startPlay(file.path))
        assertTrue(proxy.startPlay(file.path, 720, 1280))
        assertFalse(proxy.startPlay(file.path, 720, 1280))
        waitFor { statuses.contains(PlayStatus.PLAYING) }
        // The list must hold exactly loading and then playing, with no other status before
        // playback begins.
        assertEquals(listOf(PlayStatus.LOADING, PlayStatus.PLAYING), statuses)
        assertTrue(proxy.isPlaying)
        // 1200 ms of looper time outruns the 1000 ms clip, so playback ends with COMPLETE_ALL and
        // the last progress equals the clip's full duration.
        play(1200)
        assertEquals(PlayStatus.COMPLETE_ALL, statuses.last())
        assertEquals(1000L, progress.last())

        statuses.clear()
        val port = serve()
        assertTrue(proxy.stopPlay())
        // The served clip is 800 ms long, so the 900 ms of looper time below carries it past its
        // end.
        assertTrue(proxy.startPlay("http://127.0.0.1:$port/v.mp4", 1280, 720))
        waitFor { statuses.contains(PlayStatus.PLAYING) }
        play(900)
        assertEquals(PlayStatus.COMPLETE_ALL, statuses.last())

        statuses.clear()
        proxy.stopPlay()
        // A path to a file that does not exist ends in ERROR rather than PLAYING.
        proxy.startPlay(File(file.parentFile, "missing.mp4").path, 1, 1)
        waitFor { statuses.contains(PlayStatus.ERROR) }
    }

    @Test
    fun controlsReachThePlayer() {
        val player = SmallVideoPlayerV3(activity)
        player.setPlayListener(listener)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "loop.mp4").apply { writeBytes(mp4(500)) }

        // With a count of 2, the 500 ms clip reports COMPLETE_EVERY twice and then COMPLETE_ALL
        // within 1700 ms of looper time.
        player.startLocal(file.path, 2)
        waitFor { statuses.contains(PlayStatus.PLAYING) }
        play(1700)
        assertEquals(listOf(PlayStatus.LOADING, PlayStatus.PLAYING, PlayStatus.COMPLETE_EVERY, PlayStatus.COMPLETE_EVERY,
                PlayStatus.COMPLETE_ALL), statuses)

        // Paused, no progress comes; resumed and sought to 400 of 500, the clip ends at the next tick.
        statuses.clear()
        player.startLocal(file.path, 0)
        waitFor { statuses.contains(PlayStatus.PLAYING) }
        play(200)
        player.pause()
        assertFalse(player.isPlaying)
        val reported = progress.size
        play(300)
        assertEquals(reported, progress.size)
        player.resume()
        assertTrue(player.isPlaying)
        player.seekTo(400)
        play(100)
        assertEquals(500L, progress.last())
        assertEquals(PlayStatus.COMPLETE_ALL, statuses.last())

        player.startLocal(file.path, 0)
        waitFor { statuses.last() == PlayStatus.PLAYING }
        // With auto replay on, the clip keeps restarting, so after 1700 ms the last status is
        // COMPLETE_EVERY rather than COMPLETE_ALL; after stop, a further 1000 ms brings no new
        // status.
        player.setAutoReplay(true)
        play(1700)
        assertEquals(PlayStatus.COMPLETE_EVERY, statuses.last())
        player.stop()
        assertEquals(PlayStatus.STOP, statuses.last())
        play(1000)
        assertEquals(PlayStatus.STOP, statuses.last())

        // Released, the view plays again once a new player is made.
        player.release()
        player.initPlayer()
        // After release, initPlayer gives the view exactly one child again.
        assertEquals(1, player.childCount)
        statuses.clear()
        player.startLocal(file.path, 0)
        waitFor { statuses.contains(PlayStatus.PLAYING) }
        assertEquals(listOf(PlayStatus.LOADING, PlayStatus.PLAYING), statuses)
    }

    @Test
    fun abnormalPauseRetriesOnlyWhileItsHostLives() {
        val handler = PlayerAbnormalOperationHandler()
        // A pause for id 6, whose play never began, is not handled. Once 7 has begun, its pause is
        // handled, and beginning 8 after that pause returns true.
        assertFalse(handler.handleOnPause(6))
        handler.handleOnResume(6)
        assertFalse(handler.handleBeginPlay(7))
        assertTrue(handler.handleOnPause(7))
        assertTrue(handler.handleBeginPlay(8))
        handler.handleOnResume(7)
        // Without a host the first try finds no activity and does not try again.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)

        handler.setHost(activity)
        handler.handleOnPause(7)
        looper.idle()
        // With the activity as host, the pause leaves a delayed retry on the looper; two 100 ms
        // steps run it out and leave nothing scheduled.
        assertTrue(looper.nextScheduledTaskTime > Duration.ZERO)
        looper.idleFor(Duration.ofMillis(100))
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)

        // Once later plays 9 and 10 have begun, a pause for 7 is no longer handled.
        handler.handleBeginPlay(9)
        handler.handleBeginPlay(10)
        assertFalse(handler.handleOnPause(7))
    }

    @Test
    fun ipv6HookAnswersByTheNetworkStack() {
        // An IPv4-only stack keeps IPv6 off: an IPv4 literal resolves to itself, and the IPv6
        // loopback yields no IPv6 list.
        netStack("192.168.1.2")
        assertFalse(TransVodIpV6Manager.getInstance().shouldUseV6())
        var info = Preference.resolveHost("127.0.0.1")!!
        assertTrue(info.success)
        assertArrayEquals(arrayOf("127.0.0.1"), info.ipsV4)
        assertNull(Preference.resolveHost("::1")!!.ipsV6)

        netStack("2001:db8::2")
        assertTrue(TransVodIpV6Manager.getInstance().shouldUseV6())
        info = Preference.resolveHost("::1")!!
        // On an IPv6-only stack the loopback comes back in Java's full, uncompressed textual form,
        // and a name under the reserved .invalid domain fails to resolve.
        assertArrayEquals(arrayOf("0:0:0:0:0:0:0:1"), info.ipsV6)
        assertFalse(Preference.resolveHost("no-such-host.invalid")!!.success)

        netStack("192.168.1.2", "2001:db8::2")
        // A dual stack does not choose IPv6 on its own; a callback answering true forces it, after
        // which an IPv4 literal yields no IPv4 list.
        assertFalse(TransVodIpV6Manager.getInstance().shouldUseV6())
        TransVodIpV6Manager.getInstance().setCallback { true }
        assertTrue(TransVodIpV6Manager.getInstance().shouldUseV6())
        assertNull(Preference.resolveHost("127.0.0.1")!!.ipsV4)
        TransVodIpV6Manager.getInstance().setCallback(null)

        // With the default settings, the rewrite puts an ipv6- prefix on the host and keeps the
        // path.
        assertEquals("http://ipv6-media-a.cdn.example/a.mp4",
                SmallVideoIPV6Config.getInstance().generateIpv6Url("http://media-a.cdn.example/a.mp4"))
        // Configured to this machine, an IPv6-only network plays through the rewritten host.
        netStack("2001:db8::2")
        // With 1 and a host map, the rewrite swaps a mapped host and keeps the port and path, so
        // the loopback address becomes localhost.
        SmallVideoIPV6Config.getInstance().setIpv6Config(1, hashMapOf("127.0.0.1" to "localhost"))
        assertEquals("http://localhost:1/v.mp4", SmallVideoIPV6Config.getInstance().generateIpv6Url("http://127.0.0.1:1/v.mp4"))
        val port = serve()
        val player = SmallVideoPlayerV3(activity)
        player.setPlayListener(listener)
        player.start("http://127.0.0.1:$port/v.mp4")
        // Waiting for either outcome lets a failure show up as ERROR in the assert below instead
        // of as a timeout.
        waitFor { statuses.contains(PlayStatus.PLAYING) || statuses.contains(PlayStatus.ERROR) }
        assertEquals(PlayStatus.PLAYING, statuses.last())
        // With 0 and an empty map, the URL comes back unchanged.
        SmallVideoIPV6Config.getInstance().setIpv6Config(0, hashMapOf())
        assertEquals("http://media-a.cdn.example/a", SmallVideoIPV6Config.getInstance().generateIpv6Url("http://media-a.cdn.example/a"))
    }

    @Test
    fun audioGoesThroughTheInjectedProxy() {
        // Before any proxy is injected the audio reports not muted; afterwards calls are forwarded
        // to the injected proxy, and once null is injected, muting no longer shows as muted.
        assertFalse(AudioManagerProxy.getInstance().isAudioMute)
        var muted = false
        AudioManagerProxy.getInstance().injectProxy(object : IAudioManagerProxy {
            override fun muteAudio() { muted = true }
            override fun unMuteAudio() { muted = false }
            override fun isAudioMute() = muted
        })
        AudioManagerProxy.getInstance().muteAudio()
        assertTrue(AudioManagerProxy.getInstance().isAudioMute)
        AudioManagerProxy.getInstance().unMuteAudio()
        assertFalse(AudioManagerProxy.getInstance().isAudioMute)
        AudioManagerProxy.getInstance().injectProxy(null)
        AudioManagerProxy.getInstance().muteAudio()
        assertFalse(AudioManagerProxy.getInstance().isAudioMute)
    }
}
