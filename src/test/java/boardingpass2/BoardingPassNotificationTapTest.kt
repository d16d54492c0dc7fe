/*
 * Adds booking XYZ789, then waits for the boarding-pass shortcut as the sign that its passes are
 * stored. It then hands GroupAppMessagingService a BOARDING_OPEN data message for flight LH100.
 * Once a notification with that title is posted, the test reads the intent saved in its content
 * PendingIntent. It checks that the navigation deep link ends at the boarding-pass screen with
 * NOTIFICATION_BOARDING_OPEN as way of entry. Every wait goes through awaitTrue.
 */
package boardingpass2

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import app.shortcut2.ShortcutId
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/** A boarding-open push about a flight whose boarding passes are stored opens, when tapped, those boarding passes. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassNotificationTapTest {

    @Test
    fun pushForAFlightWithPassesOpensTheBoardingPasses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")
        // The sync has stored the trip's passes once their shortcut is published.
        awaitTrue { ShortcutManagerCompat.getDynamicShortcuts(activity).any { it.id == ShortcutId.BOARDING_PASS.id } }

        // The replacement server dates the booking's first flight, LH100 FRA → MUC, tomorrow (UTC).
        val flight = "LH/100/${LocalDate.now(ZoneOffset.UTC).plusDays(1)}/FRA/MUC"
        // The service is created and called directly with a built RemoteMessage, so no push
        // delivery is involved; the flight field is airline/number/date/origin/destination.
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "BOARDING_OPEN", "flight" to flight,
                "title" to "Boarding LH100", "message" to "Boarding is open", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
        )
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // singleOrNull gives null when no notification, or more than one, has this title, so the
        // wait keeps going in both cases.
        fun shown() = manager.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Boarding LH100" }
        awaitTrue { shown() != null }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val tap = shadowOf(shown()!!.contentIntent).savedIntent
        // The deep-link ids list the destination path, so its last entry is the screen that the
        // tap opens.
        assertEquals(R.id.lorvato_boarding_pass_fragment, tap.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val args = BoardingPassGridFragmentArgs.fromBundle(tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        assertEquals(FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN, args.wayOfEntry)
    }

    /**
     * Runs the looper for 20 ms slices and checks the condition after each, sleeping 50 ms between
     * rounds, for at most 120 seconds. On timeout it returns without failing.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
