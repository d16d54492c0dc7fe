package com.ixlelia.lhgroupapp.flightdetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: a booking retrieved by its code lists its trip on All flights; tapping the trip's card opens the
 * trip's flight details, whose leg selector shows the trip's flights (LH100 FRA-MUC, LH2034 MUC-HAM), and the first
 * leg's page shows the flight's card and its passenger.
 */
@RunWith(RobolectricTestRunner::class)
class FlightDetailFragmentTest {

    @Test
    fun tripCardOpensFlightDetails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")

        waitFor { clickable(laidOut(activity.findViewById<android.view.View>(R.id.allFlightsContent)), "HAM") }!!.click()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun legs() = (host.childFragmentManager.primaryNavigationFragment as? FlightDetailFragment)?.view
            ?.let { views(it) }.orEmpty().filter { it.id == R.id.tvDepartureAirportCode }
            .map { it.text.toString() + "-" + (it.parent as View).findViewById<TextView>(R.id.tvArrivalAirportCode).text }
        waitFor { legs().takeIf { it.size == 2 } }
        // The first leg's page: its card and its passenger's row.
        fun page() = (host.childFragmentManager.primaryNavigationFragment as? FlightDetailFragment)?.childFragmentManager
            ?.fragments?.filterIsInstance<app.flightdetail.FlightDetailsFragment>()?.firstOrNull { it.selectedLegIndex == 0 }?.view
        fun shown() = page()?.let { texts(it) }.orEmpty()
        val card = waitFor { shown().takeIf { "LH100" in it } }.orEmpty()
        // Scrolled down to the passenger's row, shown expanded with the passenger's seat, class and booking data.
        page()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        val rows = waitFor { shown().takeIf { "Max Weber" in it && "12C" in it } }.orEmpty()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertEquals(R.id.dest_flight_detail, host.navController.currentDestination?.id)
        assertEquals(listOf("FRA-MUC", "MUC-HAM"), legs())
        assertEquals(listOf(true, true, true), listOf("LH100", "FRA", "MUC").map { it in card })
        assertEquals(listOf(true, true), listOf("Max Weber", "12C").map { it in rows })
    }

    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }
}
