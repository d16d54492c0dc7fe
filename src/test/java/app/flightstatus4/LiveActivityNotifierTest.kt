package app.flightstatus4

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.PnrLogin
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * After a PNR login stores the trip, a live-activity push about its flight shows the live flight-status
 * notification (tag LIVE_ACTIVITY, the flight's id); a push that lacks the travel status shows none. Once the user
 * swipes the live notification away, its delete intent records the dismissal and later pushes show the fallback.
 */
@RunWith(RobolectricTestRunner::class)
class LiveActivityNotifierTest {

    @Test
    fun liveActivityPushShowsTheLiveNotificationOnlyWithCompleteData() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PnrLogin.logIn(activity)

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(3)
        val push = mapOf("type" to "LIVE_ACTIVITY", "flight" to "LH/400/$day/FRA/JFK", "firstName" to "Anna", "lastName" to "Schmidt",
            "flightStatus" to "DELAYED", "operatingFlightNumber" to "LH400", "departureAirport" to "FRA", "arrivalAirport" to "JFK",
            "scheduledDepartureTime" to "${day}T10:00+01:00", "bestDepartureTime" to "${day}T10:40+01:00",
            "boardingTime" to "${day}T09:30+01:00", "bestArrivalTime" to "${day}T18:40+01:00", "gate" to "B44")
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()
        val manager = activity.getSystemService(NotificationManager::class.java)
        fun live() = manager.activeNotifications.filter { it.tag == "LIVE_ACTIVITY" }

        // Without the travel status the update is incomplete: the fallback notification shows instead.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(push + mapOf("fallbackTitle" to "Your flight", "fallbackMessage" to "LH400 changed")).build())
        fun fallback() = manager.activeNotifications.any { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Your flight" }
        PnrLogin.awaitTrue { fallback() }
        assertTrue(fallback() && live().isEmpty())

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(push + ("travelStatus" to "PRIOR_BOARDING")).build())
        PnrLogin.awaitTrue { live().isNotEmpty() }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("LH400".hashCode(), live().single().id)

        // Swiping it away removes it and sends its delete intent; the flight's later pushes then show the fallback only.
        val deleteIntent = live().single().notification.deleteIntent
        manager.cancel("LIVE_ACTIVITY", "LH400".hashCode())
        deleteIntent.send()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(push + mapOf("travelStatus" to "PRIOR_BOARDING", "fallbackTitle" to "Dismissed", "fallbackMessage" to "LH400 changed")).build())
        fun dismissedFallback() = manager.activeNotifications.any { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Dismissed" }
        PnrLogin.awaitTrue { dismissedFallback() }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(dismissedFallback() && live().isEmpty())
    }
}
