package app.dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.serveConfiguration
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the back end's configuration names a version newer than the app's (1.0.0) as the oldest one not
 * deprecated; the go-to-update dialog offers the store's update, taken: the update downloads while the app runs on
 * (the store's flexible update, confirmed), then the app's snackbar offers to complete it, which installs it.
 */
@RunWith(RobolectricTestRunner::class)
class GoToUpdateDialogTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun anOutdatedVersionsUpdateDownloadsAndItsSnackbarInstallsIt() {
        val server = serveConfiguration(folder, "\"minNonDeprecatedVersion\": \"1.0.0\"" to "\"minNonDeprecatedVersion\": \"2.0.0\"")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val store = ((activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appUpdateManager
            store.setUpdateAvailable(2)
            val dialog = waitFor { (activity.supportFragmentManager.findFragmentByTag("GO_TO_UPDATE_DIALOG") as DialogFragment?)?.dialog?.takeIf { it.isShowing } as AlertDialog? }!!
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            waitFor { store.isConfirmationDialogVisible.takeIf { it } }!!
            store.userAcceptsUpdate()
            store.downloadStarts()
            store.downloadCompletes()
            val complete = waitFor { activity.findViewById<Button?>(com.google.android.material.R.id.snackbar_action) }!!
            assertTrue(activity.getString(R.string.update_downloaded) in texts(activity.window.decorView))
            complete.performClick()
            assertTrue(store.isInstallSplashScreenVisible)
        } finally {
            server.stop()
        }
    }
}
