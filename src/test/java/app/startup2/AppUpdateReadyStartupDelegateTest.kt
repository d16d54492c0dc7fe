package app.startup2

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.config2.FeatureFlag
import app.destination2.NavigationEvent
import app.config2.FeatureFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.serveConfiguration
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * With the remote config's startup component order on, a cold start runs the main startup items: the config step shows
 * the go-to-update dialog for an outdated version, the welcome step the welcome screen (no trips stored); at home again
 * the chain goes on to its last step, the update-ready one: the update the dialog started, once downloaded, gets its
 * snackbar, whose action installs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateReadyStartupDelegateTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The remote config stand-in is one per JVM: later tests start from its own empty defaults again. */
    @After
    fun forgetDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun aDownloadedUpdateGetsTheSnackbarThatInstallsIt() {
        val flag = FeatureFlag.STARTUP_COMPONENT_ORDER_ENABLED.firebaseKey
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (flag to true))
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean(flag).takeIf { it } }
        val server = serveConfiguration(folder, "\"minNonDeprecatedVersion\": \"1.0.0\"" to "\"minNonDeprecatedVersion\": \"2.0.0\"")
        try {
            // The first start's privacy settings accepted: the next start is a cold start.
            val first = Robolectric.buildActivity(MainActivity::class.java).setup()
            waitFor { first.get().shownScreen() as? PrivacySettingsInitialFragment }!!.onAcceptAllClicked()
            ShadowLooper.idleMainLooper()
            first.pause().stop().destroy()

            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val store = ((activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appUpdateManager
            store.setUpdateAvailable(2)
            waitFor { activity.shownScreen() as? WelcomeScreenFragment }!!
            // Home again (as the welcome's back leads): the chain resumes.
            activity.navigator().navigate(NavigationEvent.Home)
            waitFor { ShadowLog.getLogs().firstOrNull { it.msg == "[StartupComponentsChain]: Running AppUpdateReadyStartupDelegate" } }!!

            val dialog = waitFor { (activity.supportFragmentManager.findFragmentByTag("GO_TO_UPDATE_DIALOG") as DialogFragment?)?.dialog?.takeIf { it.isShowing } as AlertDialog? }!!
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { store.isConfirmationDialogVisible.takeIf { it } }!!
            store.userAcceptsUpdate()
            store.downloadStarts()
            store.downloadCompletes()
            val complete = waitFor { activity.findViewById<Button?>(com.google.android.material.R.id.snackbar_action) }!!
            assertTrue(activity.getString(R.string.ids_complete_update_message) in texts(activity.window.decorView))
            complete.performClick()
            assertTrue(store.isInstallSplashScreenVisible)
        } finally {
            server.stop()
        }
    }
}
