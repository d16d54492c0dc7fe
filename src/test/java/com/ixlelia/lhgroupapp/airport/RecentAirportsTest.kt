package com.ixlelia.lhgroupapp.airport

import android.view.View
import app.resources3.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment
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
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: an airport chosen in the Book tab's origin chooser is stored as a recent search, so the chooser opened
 * again lists the recent airports in place of all airports; its header link clears them, and all airports show again.
 */
@RunWith(RobolectricTestRunner::class)
class RecentAirportsTest {

    @Test
    fun aChosenAirportIsRecentUntilTheRecentsAreCleared() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fun chooser(): View? = laidOut((activity.shownScreen() as? AirportChooserFragment)?.view)
        fun openChooser() {
            waitFor { activity.shownScreen() as? SearchBookingFragment }!!.requireView()
                .findViewById<View>(R.id.text_view_booking_from).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        val frankfurt = "Frankfurt International (FRA), Germany"
        val recents = activity.getString(ResourceIds.recentAirportsTitle)

        openChooser()
        // The airports are read from the database, which the start fills from the bundled data in the background.
        waitFor { clickable(chooser(), frankfurt) }!!.click()
        waitFor { activity.shownScreen() as? SearchBookingFragment }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        openChooser()
        val shown = waitFor { chooser()?.let(::texts)?.takeIf { recents in it } }
        assertTrue(chooser()?.let(::texts).toString(), shown != null && frankfurt !in shown && shown.any { "Frankfurt" in it })

        waitFor { clickable(chooser(), activity.getString(ResourceIds.recentAirportsLink)) }!!.click()
        val cleared = waitFor { chooser()?.let(::texts)?.takeIf { frankfurt in it } }
        assertTrue(chooser()?.let(::texts).toString(), cleared != null && recents !in cleared)
        // The screen settles (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
