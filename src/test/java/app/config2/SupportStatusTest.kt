package app.config2

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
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
import replacementserver.ReplacementServer
import replacementserver.ServerData
import java.io.File

/**
 * From the start: the app brings its configuration up to date as its main screen opens; when the back end's
 * says the app's version (1.0.0) is no longer supported, the update-required dialog shows; its update button starts
 * the store's update, the immediate one (the store's update service is Play's stand-in, `FakeAppUpdateManager`).
 */
@RunWith(RobolectricTestRunner::class)
class SupportStatusTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aVersionBelowTheMinimumShowsTheUpdateRequiredDialogWhoseUpdateStartsTheStoresUpdate() {
        val data = folder.newFolder("data")
        ServerData.findDataDir().copyRecursively(data, overwrite = true)
        val configuration = File(data, "configuration.json")
        configuration.writeText(configuration.readText().replace("\"minSupportedVersion\": \"1.0.0\"", "\"minSupportedVersion\": \"2.0.0\""))
        val server = ReplacementServer.start(dataDir = data)
        // The app asks this server for its configuration (the other calls of the run go there too).
        ConfigStrings.authUrl = "${server.baseUrl}/auth"
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val dialog = waitFor { (activity.supportFragmentManager.findFragmentByTag("FATAL_ERROR_DIALOG") as DialogFragment?)?.dialog }!!
            val title = activity.getString(R.string.ids_fatal_error_title)
            assertTrue(waitFor { title.takeIf { it in texts(dialog.window!!.decorView) } } != null)

            val store = ((activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appUpdateManager
            store.setUpdateAvailable(2)
            (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(waitFor { store.isImmediateFlowVisible.takeIf { it } } != null)
        } finally {
            server.stop()
        }
    }
}
