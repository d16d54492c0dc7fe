/*
 * Checks the notifications prompt on All flights. Robolectric's notification manager shadow
 * reports notifications as off, the privacy screen that the first start shows is accepted, and the
 * bottom navigation's search item is selected. The test then waits for the channels dialog in that
 * screen's child fragment manager, compares its message and presses its positive button. Last, it
 * searches the intents the activity started for the channel settings request.
 */
package notifications3

import android.app.NotificationManager
import android.content.DialogInterface
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.hilt.screen.NotificationChannelsDialogFragment
import app.resources3.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** With the app's notifications off, All flights asks to turn them on; the dialog's settings button opens the default channel's settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationsPromptTest {

    @Test
    fun allFlightsAsksToTurnNotificationsOnAndOpensTheChannelsSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        (activity.shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        // Runs the queued main-thread work from the acceptance before the tab is switched.
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search

        // Each safe call and cast yields null until both the tagged fragment and its AlertDialog
        // exist, which keeps waitFor retrying.
        val dialog = waitFor {
            ((activity.shownScreen() as? AllFlightsFragment)?.childFragmentManager?.findFragmentByTag(NotificationChannelsDialogFragment.TAG)
                as? NotificationChannelsDialogFragment)?.dialog as? AlertDialog
        }!!
        assertEquals(activity.getString(ResourceIds.notificationsPromptMessage), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // nextStartedActivity hands out one started intent per call and returns null when none are
        // left, which ends the sequence. Earlier intents that are not channel settings requests
        // are passed over.
        val settings = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS }
        // settings is null if no channel settings intent was started, and the comparison then
        // fails.
        assertEquals("fcm_default_channel", settings?.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }
}
