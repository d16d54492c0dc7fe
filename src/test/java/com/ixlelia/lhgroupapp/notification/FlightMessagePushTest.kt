package com.ixlelia.lhgroupapp.notification

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * After a PNR login stores the trip, pushes about its flight get their own handlers: a seat change opens the
 * flightDetails link at its seat-change entry, a digital baggage receipt the trip's itinerary, a rebooking the
 * message center.
 */
@RunWith(RobolectricTestRunner::class)
class FlightMessagePushTest {

    @Test
    fun seatChangeBaggageAndRebookingPushesOpenTheirOwnScreens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PnrLogin.logIn(activity)

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // A new push cancels the handling of the one before, so each is sent once the one before is shown.
        for (type in listOf("SEAT_CHANGE", "DIGITAL_BAGGAGE_RECEIPT", "REBOOKING_INFO")) {
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to type, "flight" to flight,
                "title" to "$type LH400", "message" to "About LH400", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build())
            PnrLogin.awaitTrue { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "$type LH400" } }
        }
        fun tap(type: String) = shadowOf(manager.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "$type LH400" }.contentIntent).savedIntent
        val seatChange = tap("SEAT_CHANGE").data!!
        assertEquals("flightDetails", seatChange.host)
        assertEquals("NOTIFICATION_SEAT_CHANGE", seatChange.getQueryParameter("wayOfEntry"))
        assertEquals(R.id.lorvato_lorva_to_fragment, tap("DIGITAL_BAGGAGE_RECEIPT").getIntArrayExtra(DEEP_LINK_IDS)!!.last())
        assertEquals(R.id.dest_message_center, tap("REBOOKING_INFO").getIntArrayExtra(DEEP_LINK_IDS)!!.last())
        // A device shows a notification only on a channel the app has created.
        val channels = activity.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.toString(), manager.allNotifications.all { it.channelId in channels })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private companion object {
        /** The navigation library's key for the destinations a NavDeepLinkBuilder intent opens. */
        const val DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds"
    }
}
