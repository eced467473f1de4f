/*
 * Checks how AppVersionManager keeps installed versions in CommonPref under one key. The launch
 * records the current version, and a rerun with nothing changed sets neither flag. An emptied
 * store counts as a first start. A higher version code counts as a cover install, with the newest
 * version listed first. A stored value that is not JSON reads back as an empty history.
 */
package com.yy.mobile.baseapi.common

import com.yy.mobile.ui.app.MainActivity
import com.yy.mobile.util.pref.CommonPref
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

@RunWith(RobolectricTestRunner::class)
class AppVersionManagerTest {

    @Test
    fun firstLaunchThenCoverInstallKeepTheHistory() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The start has recorded this version: 1.0.0 (1).
        assertEquals(1, AppVersionManager.findHistoryVersionCode())
        assertEquals("1.0.0", AppVersionManager.findHistoryVersionInfo()!!.versionName)
        // With only one version stored there is nothing at position 1; after the upgrade below,
        // the same position gives the older code, 1, from the newest-first list [2, 1].
        assertNull(AppVersionManager.findHistoryVersionInfo(1))

        // The launch already ran the update, so both flags are cleared by hand to see what the
        // next run sets on its own.
        AppVersionManager.isFirstStart = false
        AppVersionManager.isCoverInstall = false
        val app = RuntimeEnvironment.getApplication()
        AppVersionManager.updateHistoryVersions(app)
        assertFalse(AppVersionManager.isFirstStart || AppVersionManager.isCoverInstall)

        CommonPref.instance().remove("key_for_store_versions")
        AppVersionManager.updateHistoryVersions(app)
        assertTrue(AppVersionManager.isFirstStart)
        assertFalse(AppVersionManager.isCoverInstall)

        // Changing the package info that the shadow package manager returns makes the next update
        // see an upgrade from code 1 to code 2.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionCode = 2
            versionName = "1.1.0"
        }
        AppVersionManager.updateHistoryVersions(app)
        assertTrue(AppVersionManager.isCoverInstall)
        assertEquals(listOf(2, 1), AppVersionManager.getHistoryVersions().map { it.versionCode })
        assertEquals(1, AppVersionManager.findHistoryVersionCode(1))

        CommonPref.instance().putString("key_for_store_versions", "not json")
        assertTrue(AppVersionManager.getHistoryVersions().isEmpty())
    }
}
