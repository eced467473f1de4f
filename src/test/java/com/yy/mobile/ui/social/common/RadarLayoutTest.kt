/*
 * Builds RadarLayout from attributes and checks that it makes one child per radarNums, each twice
 * the radius wide and hidden until the animation starts. It also checks that stop and release
 * leave it not running. Without attributes it falls back to two children 128 px wide.
 */
package com.yy.mobile.ui.social.common

import android.view.View
import com.yy.mobile.baseapi.R
import com.yy.mobile.ui.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadarLayoutTest {

    @Test
    fun circlesPulseBetweenStartAndStop() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radarNums, "3")
                .addAttribute(R.attr.radarRadius, "20px")
                .addAttribute(R.attr.radarDuration, "600")
                .build()
        val radar = RadarLayout(activity, attrs)
        assertEquals(3, radar.childCount)
        // A 20 px radius gives children 40 px wide.
        assertEquals(40, radar.getChildAt(0).layoutParams.width)
        // Children stay invisible until the animation starts.
        assertEquals(View.INVISIBLE, radar.getChildAt(2).visibility)

        radar.startRadarAnimation()
        assertTrue(radar.isRadarAnimationRunning)
        assertEquals(View.VISIBLE, radar.getChildAt(2).visibility)
        radar.stopRadarAnimation()
        assertFalse(radar.isRadarAnimationRunning)

        val plain = RadarLayout(activity)
        assertEquals(2, plain.childCount)
        assertEquals(128, plain.getChildAt(0).layoutParams.width)
        // Releasing resources leaves no animation running.
        plain.onReleaseRadarResource()
        assertFalse(plain.isRadarAnimationRunning)
    }
}
