/*
 * Tests the small Kotlin helpers in this package: so, gap, Try, unit conversions, visibility
 * helpers, viewModels, observe and ExceptionUtil. observe is imported under another name so the
 * call resolves to the extension, not LiveData's member. The last test turns on the debuggable
 * flag and then sets the flags back to 0.
 */
package com.yy.mobile.util

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.mobile.ui.app.MainActivity
import com.yy.mobile.util.exception.DebugException
import com.yy.mobile.util.exception.ExceptionUtil
import com.yy.mobile.util.observe as observeChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SyntaxExtendTest {

    /**
     * An empty model, used only to check that the same instance comes back.
     */
    class CounterViewModel : ViewModel()

    @Test
    fun soAndGap() {
        /**
         * so returns the value when the receiver is true and null when the receiver is null.
         */
        assertEquals(1, true.so(1))
        assertNull(null.so { 1 })
        /**
         * gap puts the separator between items and wraps them with the first and last values.
         */
        assertEquals(listOf("<", "a", ",", "b", ",", "c", ">"), listOf("a", "b", "c").gap({ "<" }, { ">" }) { "," })
        /**
         * A single item gets no separator, and a null last value adds nothing.
         */
        assertEquals(listOf("a"), listOf("a").gap(last = { null }) { "," })
        /**
         * With [1, 2], the first lambda gives 0 before index 0 and null (skipped) before index 1,
         * and the second adds value times 10 after each item.
         */
        assertEquals(listOf(0, 1, 10, 2, 20), listOf(1, 2).gap({ i, _ -> if (i == 0) 0 else null }, { _, v -> v * 10 }))
    }

    @Test
    fun tryCatchesOrRethrows() {
        // With no handler, a thrown exception yields null.
        assertNull(Try { throw IllegalStateException("x") })
        // A matching exception class yields the handler's value; a non-matching one is rethrown.
        assertEquals("caught", Try({ "caught" }, IllegalStateException::class.java) { throw IllegalStateException() })
        assertThrows(IllegalArgumentException::class.java) {
            Try({ "caught" }, IllegalStateException::class.java) { throw IllegalArgumentException() }
        }
        assertEquals(3, Try { 3 })
    }

    /**
     * Under xhdpi, density is 2, so 10 dp is 20 px and each round trip returns 10.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun unitsFollowTheDisplay() {
        val density = Resources.getSystem().displayMetrics.density
        assertEquals(10 * density, 10.dpToPx, 0.01f)
        assertEquals(10f, (10 * density).pxToDp, 0.01f)
        assertEquals(10f, 10.spToPx.pxToSp, 0.01f)
    }

    @Test
    fun visibilityAndLifecycleHelpers() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = View(activity)
        // A null condition is treated as false here, giving GONE.
        assertEquals(View.GONE, view.visibleIf(null).visibility)
        assertEquals(View.VISIBLE, view.goneIf(false).visibility)
        assertEquals(View.INVISIBLE, view.invisibleIf(true).visibility)

        // Both delegates return the same instance for the same activity.
        val model by activity.viewModels<CounterViewModel>()
        val again by activity.viewModels<CounterViewModel>()
        assertSame(model, again)

        val data = MutableLiveData<Int>()
        val seen = mutableListOf<Int>()
        val observer = data.observeChange(activity) { seen.add(it) }
        data.value = 4
        // After removal, the later value 5 is not seen.
        data.removeObserver(observer)
        data.value = 5
        assertEquals(listOf(4), seen)
    }

    @Test
    fun exceptionUtilThrowsOnlyInDebuggableBuilds() {
        // Without the debuggable flag this only logs and does not throw.
        ExceptionUtil.throwOrWriteLog("bad %d", 1)
        RuntimeEnvironment.getApplication().applicationInfo.flags =
                RuntimeEnvironment.getApplication().applicationInfo.flags or android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
        val e = assertThrows(DebugException::class.java) { ExceptionUtil.throwOrWriteLog("bad %d", 2) }
        assertEquals("bad 2", e.message)
        RuntimeEnvironment.getApplication().applicationInfo.flags = 0
    }
}
