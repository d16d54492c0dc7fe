package checkin2

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.checkin2.CheckInFragmentArgs
import app.itinerary.cards.CheckInCardFragment
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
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
 * From the start: booking XYZ789 retrieved (LH100 FRA → MUC tomorrow morning, in LH's check-in window); a gate change push
 * about LH100, tapped, opens the trip assistant, whose card for the bound's check-in phase is the check-in card; its button
 * opens the check-in screen for that bound and flight.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInCardTest {

    @Test
    fun tripAssistantsCheckInCardOpensTheCheckInOfItsFlight() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        (first.get().shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.get().addBooking("XYZ789", "Max", "Weber")
        val flight = "LH/100/${LocalDate.now(ZoneOffset.UTC).plusDays(1)}/FRA/MUC"
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "DEPARTURE_GATE_CHANGED", "flight" to flight,
                "title" to "Gate change LH100", "message" to "Your gate is now A20", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
        )
        val manager = shadowOf(first.get().getSystemService(NotificationManager::class.java))
        val shown = waitFor { manager.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Gate change LH100" } }!!
        val tap = shadowOf(shown.contentIntent).savedIntent
        first.pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()

        fun screen() = activity.shownScreen() as? LorvaToFragment
        val card = waitFor { screen()?.childFragmentManager?.fragments?.filterIsInstance<CheckInCardFragment>()?.firstOrNull { it.view != null } }!!
        val button = waitFor { card.requireView().findViewById<TextView>(R.id.buttonPrimaryAction).takeIf { it.visibility == View.VISIBLE && it.isEnabled } }!!
        assertEquals(activity.getString(app.resources3.ResourceIds.checkInButtonText), button.text.toString())
        button.performClick()

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        val entry = waitFor { navController.currentBackStack.value.lastOrNull { it.destination.id == R.id.dest_check_in } }!!
        val args = CheckInFragmentArgs.fromBundle(entry.arguments!!)
        assertTrue(args.toString(), args.boundId != null && args.flightId != null && args.titleId == TitleId.CHECK_IN)
        // The check-in page the server names for the booking.
        fun loaded() = webViews(activity.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
        waitFor { loaded().takeIf { it.isNotEmpty() } }
        assertTrue(loaded().toString(), "/web/checkin/XYZ789?locale=" in loaded().single())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
