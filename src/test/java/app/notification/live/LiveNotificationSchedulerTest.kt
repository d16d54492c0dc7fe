/*
 * Two Robolectric tests for the live flight-status notification's alarms. The first runs the whole
 * app. It turns the live-activities flag on through Firebase Remote Config defaults and adds a
 * booking. It then finds the start and end alarms in the shadow AlarmManager by receiver class,
 * intent-type extra and notification id. Each PendingIntent is sent directly while the shadow
 * NotificationManager is watched for the tagged notification to appear and then go. The second
 * test builds LiveNotificationAlarmScheduler by hand and schedules alarms for a hand-made booking.
 * It checks that cancelAlarm leaves no alarm aimed at the receiver. The After hook resets the
 * shared remote config defaults between tests.
 */
package app.notification.live

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.airport2.Airport
import app.airport2.City
import app.availability.Availability
import app.booking3.Airline
import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.FlightEvent
import app.booking3.IxbeRio
import app.config2.FeatureFlag
import app.config2.FeatureFlags
import app.flight.status.FlightEventType
import app.flight.status.TicketStatus
import app.notification.intent.ItineraryPendingIntentFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.waitFor
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.util.concurrent.TimeUnit
import liveactivity.LiveNotificationIdCreator
import livenotification.ScheduleData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Period
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * With the remote config's live activities on, the sync that stores a PNR login's trip schedules the live notification's
 * alarms for its flight; the start alarm's broadcast shows the live flight-status notification, the end alarm's removes it.
 */
@RunWith(RobolectricTestRunner::class)
class LiveNotificationSchedulerTest {

    /** The remote config stand-in is one per JVM: later tests start from its own empty defaults again. */
    @After
    fun forgetDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun flightsStartAlarmShowsTheLiveNotificationAndItsEndAlarmRemovesIt() {
        // Map plus pair keeps the debug flags and sets the live-activities key to true, the right
        // side winning; it is set before the activity is built, so the app sees it from launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (FeatureFlag.LIVE_ACTIVITIES_ENABLED.firebaseKey to true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Adding the booking runs the sync that stores its trip and schedules the alarms.
        activity.addBooking("ABC123", "Anna", "Schmidt")

        // The alarms of the booking's first flight, LH400 (the live notification's id is its operating flight number's).
        val alarms = shadowOf(activity.application.getSystemService(AlarmManager::class.java))
        // Matches on the receiver class, the intent type (0 start, 1 end, as used below) and the
        // notification id; the -1 default keeps intents without a type from matching either.
        fun alarm(type: Int): PendingIntent? = alarms.scheduledAlarms.mapNotNull { it.operation }.firstOrNull { op ->
            shadowOf(op).savedIntent.let { it.component?.className == LiveNotificationIntentReceiver::class.java.name &&
                it.getIntExtra("liveNotificationIntentType", -1) == type && it.getIntExtra("liveNotificationNotificationId", 0) == "LH400".hashCode() }
        }
        // If waitFor yields null, the error lists every scheduled alarm's intent, so the failure
        // shows what was scheduled instead.
        val start = waitFor { alarm(0) } ?: throw AssertionError("no live notification alarm: " + alarms.scheduledAlarms.map { it.operation?.let { op -> shadowOf(op).savedIntent } })
        val manager = activity.getSystemService(NotificationManager::class.java)
        // Only notifications with the LIVE_ACTIVITY tag and this flight's id count, so anything
        // else the sync posts doesn't affect the checks.
        fun live() = manager.activeNotifications.filter { it.tag == "LIVE_ACTIVITY" && it.id == "LH400".hashCode() }

        // Sending the PendingIntent delivers the broadcast now instead of at the alarm's trigger
        // time.
        start.send()
        waitFor { live().singleOrNull() }
        // The message lists all active tags, so a failure shows what was posted instead.
        assertTrue(manager.activeNotifications.map { it.tag }.toString(), live().size == 1)

        // The end alarm must still be scheduled after the start broadcast; !! fails the test
        // otherwise.
        alarm(1)!!.send()
        // takeIf turns false into null, so waitFor keeps polling until the list is empty.
        waitFor { live().isEmpty().takeIf { it } }
        // Five more seconds of looper time check that queued work does not post the notification
        // again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(live().isEmpty())
    }

    @Test
    fun cancellingAFlightsAlarmsAlsoCancelsItsStartAlarm() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        // Any call throws, so this test depends on scheduling and cancelling not needing an
        // itinerary intent.
        val itinerary = object : ItineraryPendingIntentFactory {
            override fun createPendingIntent(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String?): PendingIntent =
                throw UnsupportedOperationException()
        }
        val scheduler = LiveNotificationAlarmScheduler(LiveNotificationIntentCreator(context, itinerary, LiveNotificationIdCreator()), alarmManager)
        val zone = DateTimeZone.forID("Europe/Berlin")
        // Both airports use this zone, and departure and arrival share this one instant.
        val time = DateTime(2026, 12, 15, 10, 0, zone)
        val event = FlightEvent(time, time, null, null, null)
        val airline = Airline("LH", "Lufthansa")
        val flight = Flight("400", LocalDate(2026, 12, 15), Period.hours(8), event, event, Airport("FRA", city = City("FRA", "Frankfurt", timeZone = zone)),
            Airport("JFK", city = City("NYC", "New York", timeZone = zone)), airline, airline, null, "400", null, null, FlightEventType.UNKNOWN)
        val booking = FlightBooking("ABC123", TicketStatus.CONFIRMED, flight, emptyList(), IxbeRio(), Availability.Unavailable, null, "1", null)
        // The window opens four hours before and closes nine after departure, e.g. 06:00 to 19:00
        // for the 10:00 departure here.
        scheduler.scheduleAlarms(ScheduleData("bound-1", booking, time.minusHours(4), time.plusHours(9)))

        // Uses the same booking and bound id as the scheduling call, so it addresses the same
        // flight's alarms.
        scheduler.cancelAlarm(booking, "bound-1")

        // Passes only if no remaining alarm points at the receiver, the start alarm included;
        // alarms without an operation are skipped.
        assertTrue(shadowOf(alarmManager).scheduledAlarms.mapNotNull { it.operation }
            .none { shadowOf(it).savedIntent.component?.className == LiveNotificationIntentReceiver::class.java.name })
    }
}
