/*
 * Drives an ETD change push through the app under Robolectric. A PNR login stores the trip, the
 * messaging service receives a data message for that trip's flight, and the posted notification is
 * read back from NotificationManager. The test then checks the notification's title, its route
 * text and the screen its tap opens.
 */
package notification.etdchange

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.PnrLogin
import com.ixlelia.lhgroupapp.testing.waitFor
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a PNR login stores the trip, an ETD change push for its flight shows the new departure; its tap opens the trip's itinerary. */
@RunWith(RobolectricTestRunner::class)
class EtdChangeNotificationTest {

    @Test
    fun etdChangePushShowsTheNewDepartureAndOpensTheItinerary() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PnrLogin.logIn(activity)

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(3)
        // The service is created directly and handed the message, so no Firebase delivery is
        // involved. The flight key joins carrier, number, day, origin and destination with
        // slashes, and the new ETD is 90 minutes after the scheduled departure.
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "ETD_CHANGE", "flight" to "LH/400/$day/FRA/JFK",
                "std" to "${day}T09:00:00+0000", "newEtd" to "${day}T10:30:00+0000")).build()
        )
        val manager = activity.getSystemService(NotificationManager::class.java)
        // singleOrNull gives null both when no notification has the tag and when several do, so
        // waitFor keeps retrying until exactly one exists.
        val shown = waitFor { manager.activeNotifications.singleOrNull { it.tag == "ETD_CHANGE" } }!!.notification

        val title = shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        val text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(title, title.startsWith("Delayed: new departure"))
        assertTrue(text, "FRA → JFK departs at" in text)
        // This navigation extra lists the deep link's destination ids in order; its last entry is
        // the screen the tap opens.
        assertEquals(R.id.lorvato_lorva_to_fragment, shadowOf(shown.contentIntent).savedIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
    }
}
