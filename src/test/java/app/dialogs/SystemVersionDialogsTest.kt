/*
 * Each test starts serveConfiguration with one or more text replacements on the back end's
 * configuration, builds MainActivity and waits for a dialog fragment by its tag. The server is
 * stopped in finally, so a failed assertion does not leave it running. The shownDialog extension
 * returns a fragment's dialog only while it is showing, so waiting on it also waits for the dialog
 * to be displayed.
 */
package app.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.serveConfiguration
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the back end's configuration asks for a newer Android than the device's (SDK 35). With the app's
 * version supported, the deprecated-system notice shows and its button closes it; with the app's version below the
 * minimum as well, the app asks for a system update.
 */
@RunWith(RobolectricTestRunner::class)
class SystemVersionDialogsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Moves minNonDeprecatedSystemVersion from 24 to 36, which is above the device's SDK 35.
     */
    private val newerSystem = "\"minNonDeprecatedSystemVersion\": \"24\"" to "\"minNonDeprecatedSystemVersion\": \"36\""

    private fun MainActivity.shownDialog(tag: String): Dialog? =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.takeIf { it.isShowing }

    @Test
    fun anOldSystemIsToldItIsDeprecated() {
        val server = serveConfiguration(folder, newerSystem)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val dialog = waitFor { activity.shownDialog("DEPRECATED_SYSTEM_VERSION") as AlertDialog? }!!
            assertTrue(activity.getString(R.string.ids_deprecated_system_version_title) in texts(dialog.window!!.decorView))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // waitFor returns null on timeout, so comparing its result with null turns a dialog
            // that stays open into a failure.
            assertTrue(waitFor { (!dialog.isShowing).takeIf { it } } != null)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anUnsupportedVersionOnAnOldSystemAsksForASystemUpdate() {
        // Adds a second change, minSupportedVersion from 1.0.0 to 2.0.0, so the app's 1.0.0 falls
        // below the minimum and the system-update dialog is expected.
        val server = serveConfiguration(folder, newerSystem, "\"minSupportedVersion\": \"1.0.0\"" to "\"minSupportedVersion\": \"2.0.0\"")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val dialog = waitFor { activity.shownDialog("SYSTEM_VERSION_UPDATE_REQUIRED") }!!
            assertTrue(activity.getString(R.string.ids_system_version_update_required_title) in texts(dialog.window!!.decorView))
        } finally {
            server.stop()
        }
    }
}
