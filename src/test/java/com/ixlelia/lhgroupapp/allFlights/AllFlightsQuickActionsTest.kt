/*
 * Starts the app, retrieves booking FCL357 through addBooking and uses the All flights card's
 * quick actions three times: calendar export, share and removal. quickActions long-presses the
 * card through its semantics action and taps one button of the sheet that opens, and started
 * returns the next intent Robolectric recorded as started. Each action's intent is therefore
 * checked right after that action is triggered. The last step waits until the list no longer shows
 * the booking code and shows the add-booking prompt instead.
 */
package com.ixlelia.lhgroupapp.allFlights

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.quickactions.QuickActionsSheet
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.subtree
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's FCL357 (LH400 FRA → JFK) on All flights; a long press on its card opens the
 * trip's quick actions, which add its flight to the calendar, share it and remove the booking from the list.
 */
@RunWith(RobolectricTestRunner::class)
class AllFlightsQuickActionsTest {

    @Test
    fun aTripIsAddedToTheCalendarSharedAndRemoved() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("FCL357", "Clara", "Wolf")
        fun content(): View? = laidOut(activity.findViewById<View>(R.id.allFlightsContent))
        // The long-clickable node is found by a subtree holding the upcoming_flight_card tag, and
        // its OnLongClick action is invoked directly rather than through touch events.
        fun quickActions(button: Int) {
            waitFor { content()?.let { nodes(it) }?.lastOrNull { node -> SemanticsActions.OnLongClick in node.config &&
                subtree(node).any { it.config.getOrNull(SemanticsProperties.TestTag) == "upcoming_flight_card" } } }!!
                .config[SemanticsActions.OnLongClick].action!!.invoke()
            ShadowLooper.idleMainLooper()
            // single() fails the test if no sheet or more than one sheet is attached, so each call
            // expects the previous action's sheet to be gone.
            activity.shownScreen()!!.childFragmentManager.fragments.filterIsInstance<QuickActionsSheet>()
                .single().requireView().findViewById<View>(button).performClick()
            ShadowLooper.idleMainLooper()
        }
        // Robolectric's nextStartedActivity removes the intent it returns, so each call yields the
        // intent of the latest action rather than an earlier one.
        fun started() = waitFor { shadowOf(activity).nextStartedActivity }!!

        quickActions(R.id.exportButton)
        val event = started()
        assertEquals(Intent.ACTION_INSERT, event.action)
        // The event title is made of the flight number and the route's two codes joined by " - ".
        assertEquals("LH400 FRA - JFK", event.getStringExtra(CalendarContract.Events.TITLE))

        quickActions(R.id.shareButton)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped in the chooser's EXTRA_INTENT; its text only needs to
        // mention the flight number.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "LH400" in text)

        quickActions(R.id.removeButton)
        // takeIf yields null until both conditions hold: the add-booking prompt is shown and
        // FCL357 is gone.
        val empty = waitFor { content()?.let { texts(it) }?.takeIf { activity.getString(R.string.all_flights_add_booking) in it && "FCL357" !in it } }
        assertTrue(content()?.let { texts(it) }.toString(), empty != null)
    }
}
