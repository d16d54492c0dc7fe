package com.ixlelia.lhgroupapp.belveLio

import androidx.navigation.fragment.NavHostFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: a booking retrieved by its code lists its trip on All flights; its card opens the flight details,
 * whose first leg (LH100, a checked bag) links to the baggage screen; there the flight's card (its number), opened,
 * shows the bag's tag number, passenger and status.
 */
@RunWith(RobolectricTestRunner::class)
class BelveLioFragmentTest {

    @Test
    fun flightDetailsBaggageLinkShowsTheBags() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")
        waitFor { clickable(laidOut(activity.findViewById<android.view.View>(R.id.allFlightsContent)), "HAM") }!!.click()

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view
        waitFor { clickable(screen(), activity.getString(R.string.baggage_details)) }!!.click()
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? BelveLioFragment)?.let { clickable(screen(), "100") } }!!.click()
        val shown = waitFor { screen()?.let { nodes(it).flatMap(::nodeTexts) }?.takeIf { "0220612345" in it } }.orEmpty()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertEquals(R.id.belveLioFragment, host.navController.currentDestination?.id)
        assertEquals(listOf(true, true, true), listOf("0220612345", "Max Weber", activity.getString(R.string.baggage_status_loaded)).map { it in shown })
    }
}
