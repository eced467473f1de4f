/*
 * Builds mention links whose bracketed part is Base64 of length-prefixed UTF-8 fields. It checks
 * ParseNicknameFilter finds each mention's start offset. A mention with six fields becomes "@"
 * plus its fourth field, while one with only three fields is left in the message unchanged.
 */
package com.yy.mobile.ui.profile.anchor

import android.text.SpannableString
import android.util.Base64
import com.yy.mobile.ui.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Each field takes 4 bytes of length plus its bytes, so "a" takes 5.
        val buffer = ByteBuffer.allocate(bytes.sumOf { 4 + it.size }).order(ByteOrder.LITTLE_ENDIAN)
        bytes.forEach { buffer.putInt(it.size).put(it) }
        return Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
    }

    @Test
    fun mentionsBecomeNicknames() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mention = "yy://at/123-[${payload("a", "b", "c", "小明", "e", "f")}]"
        val short = "yy://at/456-[${payload("a", "b", "c")}]"
        val msg = "你好 $mention 和 $short 再见"
        assertTrue(ParseNicknameFilter.isNickNameMessage(msg))
        assertFalse(ParseNicknameFilter.isNickNameMessage("yy://at/abc"))

        val filter = ParseNicknameFilter()
        val lines = filter.parseNicknameLine(msg)
        // Keys are start offsets: the message begins with three characters before the first
        // mention, so it sits at 3.
        assertEquals(setOf(3, msg.indexOf(short)), lines.keys)
        assertEquals(mention, lines[3]!!.nickname)

        filter.parseSpannable(activity, SpannableString(msg), 0)
        // The rewritten text is read back from the filter's msg.
        assertEquals("你好 @小明 和 $short 再见", filter.msg)
    }
}
