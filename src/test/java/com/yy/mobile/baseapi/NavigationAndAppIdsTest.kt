/*
 * Checks two groups of app-wide helpers against a launched MainActivity. The first is the
 * NavigationUtils start methods, checked by reading the enter and exit animation resources out of
 * the options bundle each start records. The second is the static host-version, app-id and
 * host-name lookups, checked by their defaults and overrides. The host-version override and the
 * IWXAppidCore registration are process-wide, so both are undone before the test ends.
 */
package com.yy.mobile.baseapi

import android.content.Intent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.framework.unionapi.IWXAppidCore
import com.yy.mobile.ui.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NavigationAndAppIdsTest {

    @Test
    fun startsCarryTheAppsTransitions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val target = Intent(activity, MainActivity::class.java)
        // Each case pairs a start call with the enter and exit animation resources it must record;
        // the last case also passes request code 3, and the result variant must carry the same
        // slide pair as the plain one.
        val cases = listOf<Pair<() -> Unit, Pair<Int, Int>>>(
                { NavigationUtils.slideStartActivity(activity, target) } to (R.anim.slide_in_right to R.anim.slide_out_left),
                { NavigationUtils.slideStartLiveTemplateActivity(activity, target) } to (R.anim.slide_in_bottom to R.anim.stay),
                { NavigationUtils.fadeStartLiveTemplateActivity(activity, target) } to (R.anim.fade_in to R.anim.stay),
                { NavigationUtils.fadeStartActivity(activity, target) } to (R.anim.fade_in to R.anim.fade_out),
                { NavigationUtils.slideStartActivityForResult(activity, target, 3) } to (R.anim.slide_in_right to R.anim.slide_out_left))
        for ((start, anims) in cases) {
            start()
            // Taking the next started entry removes it from the shadow's queue, so each round
            // reads only the start its own call made; the entry carries the options bundle as well
            // as the intent.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MainActivity::class.java.name, started.intent.component!!.className)
            // These are the keys under which the platform's custom-animation activity options
            // store the enter and exit resource ids.
            assertEquals(anims.first, started.options.getInt("android:activity.animEnterRes"))
            assertEquals(anims.second, started.options.getInt("android:activity.animExitRes"))
        }
    }

    @Test
    fun appIdsAndHostsFallBackToTheirDefaults() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("1.0.0", HostVersion.getHostVersion())
        HostVersion.setHostVersion("9.9")
        assertEquals("9.9", HostVersion.getHostVersion())
        HostVersion.setHostVersion(null)

        // With no IWXAppidCore registered the lookup gives an empty string; the registration below
        // makes it answer from that implementation instead.
        assertEquals("", WXAppId.getAppId())
        DartsApi.register(IWXAppidCore::class.java, object : IWXAppidCore {
            override fun getAppid() = "wx123"
        })
        try {
            assertEquals("wx123", WXAppId.getAppId())
        } finally {
            // The registration lives in DartsApi's static map, so it is removed in finally to keep
            // the fake out of later tests even when the check above fails.
            ReflectionHelpers.getStaticField<MutableMap<Class<*>, Any>>(DartsApi::class.java, "sDarts").remove(IWXAppidCore::class.java)
        }

        assertEquals(AppIdConstant.YY_APP_ID, AppidPlatform.getAppId())
        assertEquals("yy", HostName.getAppName())
        assertEquals("qwallet" + QQAppId.getAppId(), QQAppId.getQQWalletCallbackScheme())
    }
}
