package boardingpass2

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.pm.ShortcutManagerCompat
import app.shortcut2.ShortcutId
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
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
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        fun addBooking() = nodes(activity.findViewById(R.id.allFlightsContent)).lastOrNull { SemanticsActions.OnClick in it.config && activity.getString(R.string.all_flights_add_booking) in texts(it) }
        val shown = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } while (addBooking() == null && System.currentTimeMillis() < shown)
        nodes(activity.findViewById(R.id.allFlightsContent)).last { SemanticsActions.OnClick in it.config && activity.getString(R.string.all_flights_add_booking) in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("XYZ789")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Max")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Weber")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()
        // The sync has stored the trip's passes once their shortcut is published.
        awaitTrue { ShortcutManagerCompat.getDynamicShortcuts(activity).any { it.id == ShortcutId.BOARDING_PASS.id } }

        // The replacement server dates the booking's first flight, LH100 FRA → MUC, tomorrow (UTC).
        val flight = "LH/100/${LocalDate.now(ZoneOffset.UTC).plusDays(1)}/FRA/MUC"
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "BOARDING_OPEN", "flight" to flight,
                "title" to "Boarding LH100", "message" to "Boarding is open", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
        )
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        fun shown() = manager.allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Boarding LH100" }
        awaitTrue { shown() != null }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val tap = shadowOf(shown()!!.contentIntent).savedIntent
        assertEquals(R.id.lorvato_boarding_pass_fragment, tap.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val args = BoardingPassGridFragmentArgs.fromBundle(tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!)
        assertEquals(FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN, args.wayOfEntry)
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
