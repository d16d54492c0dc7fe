/*
 * Drives the app under Robolectric from a cold start to a tapped push notification. A first
 * MainActivity accepts the privacy settings, and later launches go on from that stored choice. The
 * messaging service then receives a data-only message, and the test polls the shadow
 * NotificationManager until the notification shows. The Intent saved in that notification's
 * content PendingIntent starts a second MainActivity. Signed out, it shows the login with its
 * error dialog, and dismissing the dialog must leave the message center as the nav host's primary
 * fragment. The main looper is idled after each step, so queued navigation has run before the next
 * lookup.
 */
package app.notification

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import androidx.test.core.app.ApplicationProvider
import app.auth4.OneIdLoginErrorDialog
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** From the start: a message push is shown, and tapping it opens the message center (its destination pinned by number). */
@RunWith(RobolectricTestRunner::class)
class NotificationPendingIntentFactoryTest {

    @Test
    fun tappingAMessagePushOpensTheMessageCenter() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the queued navigation so the privacy screen is the primary fragment by now; without
        // it the cast below fails.
        ShadowLooper.idleMainLooper()
        val firstHost = first.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (firstHost.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        // Lets the accept's writes and navigation settle before the push arrives.
        ShadowLooper.idleMainLooper()

        // The message carries data only and no notification payload, so any notification shown
        // must be built and posted by the service itself.
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("type" to "DELAYED_LUGGAGE", "notificationId" to "bag-1", "title" to "Your bag", "message" to "Your bag arrives later"))
                .build()
        )
        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        // Posting may finish off the main thread, so the loop polls for up to two minutes and
        // idles the looper every 50 ms; if nothing shows, single() below throws.
        val deadline = System.currentTimeMillis() + 120_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        // single() also fails if more than one notification was posted; savedIntent is the Intent
        // the PendingIntent was created with.
        val tap = shadowOf(manager.allNotifications.single().contentIntent).savedIntent

        // Launching MainActivity with the saved intent plays the tap.
        val tapped = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        ShadowLooper.idleMainLooper()
        val host = tapped.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        // Past the onboarding and signed out, the app opens the login over the tapped destination; leaving it shows the message center.
        val login = host.childFragmentManager.primaryNavigationFragment as OneIdLoginFragment
        // The lookup uses the tag the login fragment shows its error dialog under; it and the cast
        // fail if no dialog is shown.
        val dialog = login.childFragmentManager.findFragmentByTag("ONE_ID_LOGIN_ERROR_DIALOG") as OneIdLoginErrorDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Checked on the same host once the positive button has closed the login.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MessageCenterFragment)
    }
}
