/*
 * Drives the whole app in Robolectric. A booking-code login first stores the trip. A push is then
 * fed straight into the messaging service's onMessageReceived. The posted notification's content
 * intent is replayed into the same activity through newIntent. The URL the manage-booking screen's
 * WebView loaded is then read from its shadow. The flight key is built from the same UTC date the
 * server gives the booking, so the push names a flight of the stored trip.
 */
package com.ixlelia.lhgroupapp.notification

import android.app.NotificationManager
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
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

/** After a PNR login stores the trip, a perfect-moment offer (PMA) push for its flight is shown; its tap opens the booking's manage page. */
@RunWith(RobolectricTestRunner::class)
class PmaNotificationTest {

    @Test
    fun aPmaOfferTapOpensTheBookingsManagePage() {
        // setup() runs create, start and resume, so the activity is resumed before the login
        // drives its screens.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The login must finish before the push arrives; logIn returns once JFK is listed on All
        // flights.
        PnrLogin.logIn(activity)

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
        // The service is built and created on its own and called directly, with a data map only
        // and no notification block.
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "PERFECT_MOMENT_ANCILLARY_FIRST_BAG", "flight" to flight,
                "message" to "Add a bag", "state" to "OFFERED", "decisionId" to "D1")).build()
        )
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // Notifications are posted asynchronously, so this polls until one appears; single() below
        // fails if the push posted more than one.
        PnrLogin.awaitTrue { manager.allNotifications.isNotEmpty() }
        // savedIntent is the Intent the PendingIntent wraps; newIntent hands it to the running
        // activity, as a tap with the app open would.
        controller.newIntent(shadowOf(manager.allNotifications.single().contentIntent).savedIntent)

        // Polls until the manage screen is shown and its WebView, the container's first child, has
        // loaded a URL; a still-null result fails at !!.
        val url = waitFor {
            ((activity.shownScreen() as? ManageBookingFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as WebView?)
                ?.let { shadowOf(it).lastLoadedUrl }
        }!!
        // Drains up to five seconds of queued main-thread work before asserting.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Only the prefix is checked: the base comes from the "server" system property, and
        // whatever follows pnr=ABC123 may vary.
        assertTrue(url, url.startsWith(System.getProperty("server")!! + "/web/booking/manage?pnr=ABC123"))
    }
}
