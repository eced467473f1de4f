/*
 * Robolectric tests of join-channel intents, of the join-channel token in channel URLs, of push
 * payload parsing, of chat-room checks and of the AthRoomProxy delegate. Each test feeds the
 * builders and helpers fixed values. It then compares the resulting Bundle, Postcard, URL strings
 * and shared singletons against those values.
 */
package com.garvato.core.live.livecore

import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import com.garvato.core.ath.AthRoomProxy
import com.yy.mobile.baseapi.chatroom.ChatRoomApi
import com.yy.mobile.channeltokenutil.JoinChannelTokenUtil
import com.yy.mobile.ui.app.MainActivity
import com.yy.mobile.ui.notify.BaseReceiver
import com.yy.mobile.ui.notify.PushEntity
import com.yy.mobile.yyprotocol.core.Int64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JoinChannelIntentTest {

    @Test
    fun theBundleCarriesTheChannelAndTheRouteIsReportedLost() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sets every optional field so the bundle checks can see how each one is stored, including
        // an empty biz and an anchor uid given as a string.
        val intent = JoinChannelIntent.instance(11, 22)
                .templateId("tpl")
                .src(7)
                .biz("")
                .category("music")
                .thumb("http://img")
                .extendInfo(mapOf("channel_anchor_uid" to "3000000000"))
                .extras(Bundle().apply { putString("k", "v") })
                .build()
        val bundle = intent.toBundle()
        assertEquals(11L, bundle.getLong("channel_sid"))
        assertEquals(22L, bundle.getLong("channel_ssid"))
        assertEquals("tpl", bundle.getString("channel_templateId"))
        // No queryType was set, so the key is absent rather than holding a default.
        assertFalse(bundle.containsKey("channel_mobile_query"))
        // The int src is stored as a string.
        assertEquals("7", bundle.getString("channel_from"))
        assertEquals("v", bundle.getString("k"))
        // The anchor uid comes in as a string and is read back as a long; 3000000000 does not fit
        // in an int.
        assertEquals(3000000000L, bundle.getLong("channel_anchor_uid"))
        @Suppress("UNCHECKED_CAST")
        val extend = bundle.getSerializable("channel_mobile_extend_info") as HashMap<String, String>
        assertEquals("music", extend["channel_category"])
        // The empty biz is left out of the extend map.
        assertFalse(extend.containsKey("channel_biz"))
        assertEquals(JoinChannelTokenUtil.getJoinChannelToken(), extend["token"])

        val postcard = intent.toPostcard()
        assertEquals("/Live/Template", postcard.path)
        assertEquals(11L, postcard.extras.getLong("channel_sid"))
        // Joining starts no activity through the activity under test.
        intent.joinChannel(activity)
        assertNull(shadowOf(activity).nextStartedActivity)

        val plain = JoinChannelIntent.instance(5, 6).queryType(3).build().toBundle()
        assertEquals(3, plain.getInt("channel_mobile_query"))
        // Zero ids build without error while the app is not debuggable, but they throw once
        // FLAG_DEBUGGABLE is set. The flags are reset afterwards so later tests are unaffected.
        JoinChannelIntent.instance(0, 0).build()
        RuntimeEnvironment.getApplication().applicationInfo.flags = ApplicationInfo.FLAG_DEBUGGABLE
        assertThrows(IllegalArgumentException::class.java) { JoinChannelIntent.instance(0, 0).build() }
        RuntimeEnvironment.getApplication().applicationInfo.flags = 0
    }

    @Test
    fun tokensAreCreatedAndAddedToChannelUrls() {
        val token = JoinChannelTokenUtil.createOrSetJoinChannelToken(null)
        // A generated token has no hyphens and ends with andh.
        assertTrue(token.endsWith("andh") && !token.contains("-"))
        assertEquals("mine", JoinChannelTokenUtil.createOrSetJoinChannelToken("mine"))

        // Adding a token to a channel URL uses the current token, joined with ? or & depending on
        // whether the URL already has a query.
        val added = JoinChannelTokenUtil.addOrReplaceChannelUrlToken("garvato://Channel/Live/1")
        assertEquals("garvato://Channel/Live/1?token=" + JoinChannelTokenUtil.getJoinChannelToken(), added)
        val appended = JoinChannelTokenUtil.addOrReplaceChannelUrlToken(Uri.parse("garvato://Channel/Live/1?a=b"))
        assertEquals("garvato://Channel/Live/1?a=b&token=" + JoinChannelTokenUtil.getJoinChannelToken(), appended.toString())
        // A token already in the URL is kept and becomes the current token.
        assertEquals("garvato://Channel/Live/1?token=kept", JoinChannelTokenUtil.addOrReplaceChannelUrlToken("garvato://Channel/Live/1?token=kept"))
        assertEquals("kept", JoinChannelTokenUtil.getJoinChannelToken())
        // A URL outside the channel scheme is returned unchanged.
        assertEquals("https://other/x", JoinChannelTokenUtil.addOrReplaceChannelUrlToken("https://other/x"))
        JoinChannelTokenUtil.cleanJoinChannelToken()
        assertNull(JoinChannelTokenUtil.getJoinChannelToken())
    }

    @Test
    fun pushesRoomsAndTheAthDelegate() {
        val push = PushEntity(title = "t", payload = """{"type":0,"pushtext":"开播了","topchid":123}""", notifyId = 8)
        val info = push.obtainNotifyInfo()!!
        assertEquals("开播了", info.pushtext)
        assertEquals(123L, info.topchid)
        // The parsed info is cached, so a second call returns the same instance.
        assertSame(info, push.obtainNotifyInfo())
        // A payload that is not JSON yields null instead of throwing.
        assertNull(PushEntity(payload = "not json").obtainNotifyInfo())

        // Two Int64 objects built from the same number are equal keys, so a fresh Int64(8) finds
        // the entry.
        BaseReceiver.getInstance().pushMap[Int64(push.notifyId)] = info
        assertSame(info, BaseReceiver.getInstance().pushMap[Int64(8)])

        ChatRoomApi.getInstance().setChatRoomInfo(1, 2, "hi")
        assertTrue(ChatRoomApi.getInstance().isChatRoom(1, 2))
        assertFalse(ChatRoomApi.getInstance().isChatRoom(1, 3))
        ChatRoomApi.getInstance().setLiveInfoIsChatRoom(true)
        // With the live info flagged as a chat room, the check passes for 5, 6 but not for 1, 6.
        assertTrue(ChatRoomApi.getInstance().isEntChatRoom(5, 6))
        assertFalse(ChatRoomApi.getInstance().isEntChatRoom(1, 6))

        val cdps = mutableListOf<String>()
        // A cdps value set before any proxy exists is dropped; it is not replayed once the proxy
        // is set.
        AthRoomProxy.getInstance().setCdps("lost")
        AthRoomProxy.getInstance().setProxy { cdps.add(it) }
        AthRoomProxy.getInstance().setCdps("abc")
        assertEquals(listOf("abc"), cdps)
    }
}
