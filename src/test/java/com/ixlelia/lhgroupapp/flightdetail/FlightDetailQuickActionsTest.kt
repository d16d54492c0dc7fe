/*
 * Opens the flight details of a booking in Robolectric and checks the intents its quick actions
 * sheet starts. A local helper opens the sheet from the overflow button and presses one of its
 * buttons, so the export and share steps both go through the same screen fragment. Started intents
 * are taken one at a time from the shadow activity's queue, so each read must match the intents
 * already started.
 */
package com.ixlelia.lhgroupapp.flightdetail

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import app.quickactions.QuickActionsSheet
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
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

/**
 * From the start: the replacement server's XYZ789 (LH100 FRA-MUC, LH2034 MUC-HAM) on All flights; its card opens the
 * flight details, whose toolbar's overflow button opens the bound's quick actions: they add its flights to the
 * calendar and share them.
 */
@RunWith(RobolectricTestRunner::class)
class FlightDetailQuickActionsTest {

    @Test
    fun overflowAddsTheBoundToTheCalendarAndSharesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")
        // Opens the trip: the card showing HAM in the laid-out All flights list is clicked.
        waitFor { clickable(laidOut(activity.findViewById<View>(R.id.allFlightsContent)), "HAM") }!!.click()
        val screen = waitFor { activity.shownScreen() as? FlightDetailFragment }!!
        // Each call opens a new sheet; singleOrNull keeps the wait going while no sheet, or more
        // than one, is attached.
        fun quickActions(button: Int) {
            waitFor { screen.view?.findViewById<View>(R.id.overflowButton)?.takeIf { it.isShown } }!!.performClick()
            // Lets the transaction that shows the sheet run before its view is looked up.
            ShadowLooper.idleMainLooper()
            waitFor { screen.childFragmentManager.fragments.filterIsInstance<QuickActionsSheet>().singleOrNull()?.view }!!
                .findViewById<View>(button).performClick()
            // Lets the pressed button's work run so its intents are queued.
            ShadowLooper.idleMainLooper()
        }
        // Each call takes one intent off the queue and waits while it is empty.
        fun started() = waitFor { shadowOf(activity).nextStartedActivity }!!

        quickActions(R.id.exportButton)
        // Export starts one insert intent per flight of the bound: two for LH100 and LH2034.
        val events = listOf(started(), started())
        assertEquals(listOf(Intent.ACTION_INSERT, Intent.ACTION_INSERT), events.map { it.action })
        // Titles are sorted, so the two intents may be started in either order.
        assertEquals(listOf("LH100 FRA - MUC", "LH2034 MUC - HAM"), events.map { it.getStringExtra(CalendarContract.Events.TITLE) }.sortedBy { it })

        quickActions(R.id.shareButton)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and its text must name both flights.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "LH100" in text && "LH2034" in text)
    }
}
