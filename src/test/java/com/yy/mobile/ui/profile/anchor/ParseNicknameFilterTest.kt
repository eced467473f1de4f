package com.yy.mobile.ui.profile.anchor

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import com.yy.mobile.ui.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class ParseNicknameFilterTest {

    /** The mention payload: fields, each a 4-byte little-endian length and its UTF-8 bytes. */
    private fun payload(vararg fields: String): String {
        val bytes = fields.map { it.toByteArray(Charsets.UTF_8) }
        val buffer = ByteBuffer.allocate(bytes.sumOf { 4 + it.size }).order(ByteOrder.LITTLE_ENDIAN)
        bytes.forEach { buffer.putInt(it.size).put(it) }
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
    }

    @Test
    fun mentionsBecomeClickableNicknames() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mention = "yy://at/123-[${payload("a", "b", "c", "小明", "e", "f")}]"
        val short = "yy://at/456-[${payload("a", "b", "c")}]"
        val msg = "你好 $mention 和 $short 再见"
        assertTrue(ParseNicknameFilter.isNickNameMessage(msg))
        assertFalse(ParseNicknameFilter.isNickNameMessage("yy://at/abc"))

        val filter = ParseNicknameFilter()
        val lines = filter.parseNicknameLine(msg)
        assertEquals(setOf(3, msg.indexOf(short)), lines.keys)
        assertEquals(mention, lines[3]!!.nickname)

        val clicks = mutableListOf<Any>()
        filter.setSpanClickListener { _, span -> clicks.add(span) }
        val spannable = SpannableString(msg)
        filter.parseSpannable(activity, spannable, 0)
        assertEquals("你好 @小明 和 $short 再见", filter.msg)

        val spans = spannable.getSpans(0, msg.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(3, spannable.getSpanStart(spans[0]))
        assertEquals(3 + mention.length, spannable.getSpanEnd(spans[0]))
        spans[0].onClick(View(activity))
        assertSame(spans[0], clicks.single())
    }
}
