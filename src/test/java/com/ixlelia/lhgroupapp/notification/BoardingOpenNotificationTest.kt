package com.ixlelia.lhgroupapp.notification

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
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

/** After a PNR login stores the trip, a boarding-open push for its flight is shown with the push's own title and message. */
@RunWith(RobolectricTestRunner::class)
class BoardingOpenNotificationTest {

    @Test
    fun boardingOpenPushForAStoredTripsFlightShowsItsOwnText() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PnrLogin.logIn(activity)

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "BOARDING_OPEN", "flight" to flight,
                "title" to "Boarding LH400", "message" to "Boarding is open at gate Z25", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
        )

        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        PnrLogin.awaitTrue { manager.allNotifications.isNotEmpty() }
        val shown = manager.allNotifications.single()
        assertEquals("Boarding LH400", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Boarding is open at gate Z25", shown.extras.getString(Notification.EXTRA_TEXT))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
