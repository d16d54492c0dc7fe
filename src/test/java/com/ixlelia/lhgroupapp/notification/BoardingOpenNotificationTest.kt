package com.ixlelia.lhgroupapp.notification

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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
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
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        ShadowLooper.idleMainLooper()
        awaitTrue { activity.findViewById<View>(R.id.allFlightsContent)?.let { v -> nodes(v).any { activity.getString(R.string.all_flights_add_booking) in texts(it) } } == true }
        nodes(content(activity)).last { SemanticsActions.OnClick in it.config && activity.getString(R.string.all_flights_add_booking) in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("ABC123")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Anna")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Schmidt")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()
        awaitTrue { activity.findViewById<View>(R.id.allFlightsContent)?.let { "FRA → JFK" in nodes(content(activity)).flatMap(::texts) } == true }

        // The replacement server dates the booking's first flight, LH400 FRA → JFK, three days from today (UTC).
        val flight = "LH/400/${LocalDate.now(ZoneOffset.UTC).plusDays(3)}/FRA/JFK"
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("type" to "BOARDING_OPEN", "flight" to flight,
                "title" to "Boarding LH400", "message" to "Boarding is open at gate Z25", "fallbackTitle" to "Your trip", "fallbackMessage" to "Something changed")).build()
        )

        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        awaitTrue { manager.allNotifications.isNotEmpty() }
        val shown = manager.allNotifications.single()
        assertEquals("Boarding LH400", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Boarding is open at gate Z25", shown.extras.getString(Notification.EXTRA_TEXT))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun content(activity: MainActivity): View = activity.findViewById(R.id.allFlightsContent)

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
