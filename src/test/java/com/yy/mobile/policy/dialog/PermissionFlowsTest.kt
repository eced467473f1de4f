/*
 * Runs the storage and tips permission dialogs and showPermissionTips through the permission
 * library's BridgeActivity, answering each platform request by granting or denying in the shadow
 * application. Whether a dialog asks again or sends the user to the app's settings page depends on
 * the shadow package manager's rationale answer and on whether the permission was asked before.
 * The tests check the button labels, text lines, callbacks, toast and stat reports each path
 * produces. mIPermissionStat is a process-wide hook, so the test that sets it clears it at the
 * end.
 */
package com.yy.mobile.policy.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.bridge.BridgeActivity
import com.yanzhenjie.permission.runtime.Permission
import com.yy.mobile.baseapi.R
import com.yy.mobile.ui.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionFlowsTest {

    private lateinit var activity: MainActivity
    private val calls = mutableListOf<String>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Answers the pending platform request as the user would: grants or refuses it. */
    private fun answer(grant: Boolean, vararg permissions: String) {
        // Starts made from the activity are read through the application shadow, which sees the
        // same record; the intent must target BridgeActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BridgeActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(BridgeActivity::class.java, intent).setup()
        // The request the bridge made on launch supplies the code and permissions to answer.
        val request = shadowOf(controller.get()).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        // The results array is empty, so the outcome comes from the grants or denials set on the
        // application just above.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(0))
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }

    private fun latest(): Dialog = ShadowDialog.getLatestDialog()

    private fun texts(dialog: Dialog): List<String> {
        val contents = dialog.findViewById<LinearLayout>(R.id.ll_contents)
        return (0 until contents.childCount).map { (contents.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Reading the next started intent consumes it, and a null intent counts as not opened.
     */
    private fun settingsOpened(from: Activity) =
            shadowOf(from).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS

    @Test
    fun storageDialogRequestsAndReportsItsStats() {
        val reports = mutableListOf<Map<String, String>>()
        // Each report is copied as it arrives, so later changes to the passed map cannot alter
        // what was recorded.
        mIPermissionStat = object : IPermissionStat {
            override fun report(data: HashMap<String, String>) {
                reports.add(HashMap(data))
            }
        }

        showStoragePermissionDialog(activity, { calls.add("block") }, { calls.add("forbid") })
        var dialog = latest()
        assertTrue(dialog.isShowing)
        // A first request shows one text line; after a refusal with no rationale, the same dialog
        // shows two lines and its grant button opens the settings page.
        assertEquals(1, texts(dialog).size)
        dialog.findViewById<TextView>(R.id.btn_grand_permission).performClick()
        assertFalse(dialog.isShowing)
        // Refusing runs the forbid callback and shows a toast; the first report came from showing
        // the dialog and the last from the refusal.
        answer(false, *Permission.Group.STORAGE)
        assertEquals(listOf("forbid"), calls)
        assertEquals("需要相关权限才能正常访问", ShadowToast.getTextOfLatestToast())
        assertEquals(mapOf("dialog_style" to "0", "dialog_show" to "1"), reports[0])
        assertEquals(mapOf("dialog_style" to "2", "dialog_show" to "2", "grant" to "0"), reports.last())

        // Asked before and no rationale any more: always denied, so OK goes to the settings page.
        showStoragePermissionDialog(activity, { calls.add("block") }, { calls.add("forbid") })
        dialog = latest()
        assertEquals(2, texts(dialog).size)
        dialog.findViewById<TextView>(R.id.btn_grand_permission).performClick()
        assertTrue(settingsOpened(activity))
        // The settings path reports action "1", and the deny button below reports "2".
        assertEquals("1", reports.last()["action"])

        showStoragePermissionDialog(activity, { calls.add("block") }, { calls.add("forbid") })
        latest().findViewById<TextView>(R.id.btn_deny_permission).performClick()
        assertEquals(listOf("forbid", "forbid"), calls)
        assertEquals("2", reports.last()["action"])

        // Granted: block runs at once and no dialog shows.
        shadowOf(app).grantPermissions(*Permission.Group.STORAGE)
        // With the permissions granted, the block runs at once and no new dialog replaces the
        // latest one.
        val shown = latest()
        showStoragePermissionDialog(activity, { calls.add("block") })
        assertEquals(shown, latest())
        assertEquals("block", calls.last())
        mIPermissionStat = null
    }

    @Test
    fun storageDialogRunsBlockWhenTheRequestIsGranted() {
        // The rationale is allowed for every storage permission, and granting the request then
        // runs the block rather than forbid.
        Permission.Group.STORAGE.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        showStoragePermissionDialog(activity, { calls.add("block") }, { calls.add("forbid") })
        latest().findViewById<TextView>(R.id.btn_grand_permission).performClick()
        answer(true, *Permission.Group.STORAGE)
        assertEquals(listOf("block"), calls)
    }

    @Test
    fun tipsDialogExplainsThenRequests() {
        // Never asked: the platform shows no rationale yet, but OK still asks.
        showPermissionTipsDialog(activity, PermissionTips.CAMERA, arrayOf(Manifest.permission.CAMERA),
                { calls.add("block") }, { calls.add("forbid") })
        var dialog = latest()
        // The tips text is shown as given, and OK carries the label for a fresh request.
        assertEquals(PermissionTips.CAMERA, dialog.findViewById<TextView>(R.id.message_content).text.toString())
        assertEquals("允许", dialog.findViewById<TextView>(R.id.btn_ok).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        answer(true, Manifest.permission.CAMERA)
        assertEquals(listOf("block"), calls)

        // The builder form asks for the microphone; refusing that request leaves the dialog
        // closed.
        PermissionTipsDialogManager(activity).withPermission(Manifest.permission.RECORD_AUDIO)
                .withTips(PermissionTips.MICROPHONE).show()
        dialog = latest()
        assertEquals(PermissionTips.MICROPHONE, dialog.findViewById<TextView>(R.id.message_content).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        answer(false, Manifest.permission.RECORD_AUDIO)
        assertFalse(dialog.isShowing)

        // Asked and refused for good: OK opens the settings page instead of asking.
        showPermissionTipsDialog(activity, PermissionTips.MICROPHONE, arrayOf(Manifest.permission.RECORD_AUDIO),
                { calls.add("block") }, { calls.add("forbid") })
        // After that refusal the OK label changes, and OK opens the settings page instead of
        // making a new request.
        dialog = latest()
        assertEquals("去开启", dialog.findViewById<TextView>(R.id.btn_ok).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        assertTrue(settingsOpened(activity))
    }

    @Test
    fun deniedRequestShowsTipsThatAskAgainOrOpenSettings() {
        // Each Action records the permission list it receives as text, so a single permission
        // appears in brackets.
        val granted = Action<MutableList<String>> { calls.add("granted $it") }
        val denied = Action<MutableList<String>> { calls.add("denied $it") }
        val location = Manifest.permission.ACCESS_FINE_LOCATION
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(location, true)

        // showPermissionTips requests first and shows its tips only after a refusal; with the
        // rationale allowed, OK requests again and the grant reaches granted.
        showPermissionTips(app, PermissionTips.LOCATION, location, granted, denied)
        answer(false, location)
        var dialog = latest()
        assertEquals(PermissionTips.LOCATION, dialog.findViewById<TextView>(R.id.message_content).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        answer(true, location)
        assertEquals(listOf("granted [$location]"), calls)

        val calendar = Manifest.permission.READ_CALENDAR
        showPermissionTips(app, PermissionTips.CALENDAR, calendar, granted, denied)
        // Without a rationale, the refused calendar tips offer the settings label, and cancel
        // hands the permission list to denied.
        answer(false, calendar)
        dialog = latest()
        assertEquals("去开启", dialog.findViewById<TextView>(R.id.btn_ok).text.toString())
        dialog.findViewById<TextView>(R.id.btn_cancel).performClick()
        assertEquals("denied [$calendar]", calls.last())

        showPermissionTips(app, PermissionTips.CALENDAR, calendar, granted, denied)
        answer(false, calendar)
        // Asked again and refused again, OK opens the settings page, seen through the same start
        // record the activity shadow reads.
        latest().findViewById<TextView>(R.id.btn_ok).performClick()
        assertTrue(settingsOpened(activity))
    }
}
