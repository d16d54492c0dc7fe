/*
 * Drives the whole app under Robolectric. After a booking is added, its flight is opened from All
 * flights by the HAM label. The test then searches the first leg's FlightDetailsFragment for the
 * shown edit icon whose row shows seat 12C. Clicking it must bring up CheckInFragment titled Seat
 * map, and the only URL loaded by a WebView under the window must be the booking's check-in page.
 * Two local recursive walks collect the icons and the WebViews from the view tree.
 */
package app.seatmap.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.checkin2.CheckInFragment
import app.flightdetail.FlightDetailsFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: booking XYZ789 (LH100 tomorrow, in its check-in window, seat 12C) on All flights; its flight details list
 * the passenger's seat with its edit icon, which opens the flight's check-in page under the title "Seat map".
 */
@RunWith(RobolectricTestRunner::class)
class SeatEditTest {

    @Test
    fun seatsEditIconOpensTheCheckInPageAsSeatMap() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")
        // Tapping the booking's HAM entry opens its flight details.
        waitFor { clickable(laidOut(activity.findViewById<View>(R.id.allFlightsContent)), "HAM") }!!.click()

        // Only the details fragment for leg index 0 counts; other legs' fragments are ignored.
        fun page() = (activity.shownScreen() as? FlightDetailFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<FlightDetailsFragment>()?.firstOrNull { it.selectedLegIndex == 0 }?.view
        waitFor { page()?.let { texts(it) }?.takeIf { "LH100" in it } }
        // Scrolled to the passenger's first row, the seat (the card and the passenger come first).
        page()!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        // singleOrNull keeps waiting while none or several shown icons sit in a row with 12C, so
        // the click lands on that seat's icon only.
        val edit = waitFor { page()?.let { icons(it) }?.singleOrNull { "12C" in texts(it.parent as View) } }!!
        edit.performClick()

        waitFor { (activity.shownScreen() as? CheckInFragment)?.view?.takeIf { "Seat map" in texts(it) } }!!
        fun loaded() = webViews(activity.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
        waitFor { loaded().takeIf { it.isNotEmpty() } }
        // Extra looper time lets any further loads arrive, so the single-load check below sees
        // them.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // On failure the message lists every URL loaded.
        assertTrue(loaded().toString(), loaded().singleOrNull().orEmpty().contains("/web/checkin/XYZ789?locale="))
    }

    private fun icons(view: View): List<View> = when {
        // isShown leaves out icons hidden on the view itself or on an ancestor.
        view.id == R.id.iconView && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { icons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
