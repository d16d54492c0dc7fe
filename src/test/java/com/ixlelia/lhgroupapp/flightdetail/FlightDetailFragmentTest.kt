package com.ixlelia.lhgroupapp.flightdetail

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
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
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        val addBooking = activity.getString(R.string.all_flights_add_booking)
        waitFor { card(activity, addBooking) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("XYZ789")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Max")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Weber")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()

        waitFor { card(activity, "FRA → HAM") }!!.config[SemanticsActions.OnClick].action!!.invoke()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun legs() = (host.childFragmentManager.primaryNavigationFragment as? FlightDetailFragment)?.view
            ?.let { views(it) }.orEmpty().filter { it.id == R.id.tvDepartureAirportCode }
            .map { it.text.toString() + "-" + (it.parent as View).findViewById<TextView>(R.id.tvArrivalAirportCode).text }
        waitFor { legs().takeIf { it.size == 2 } }
        // The first leg's page: its card and its passenger's row.
        fun page() = (host.childFragmentManager.primaryNavigationFragment as? FlightDetailFragment)?.childFragmentManager
            ?.fragments?.filterIsInstance<app.flightdetail.FlightDetailsFragment>()?.firstOrNull { it.selectedLegIndex == 0 }?.view
        fun shown() = page()?.let { views(it).map { v -> v.text.toString() } + nodes(it).flatMap(::texts) }.orEmpty()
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

    private fun <T> waitFor(get: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 120_000
        var value = get()
        while (value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value = get() ?: run { Thread.sleep(100); get() }
        }
        return value
    }

    private fun card(activity: MainActivity, text: String) = activity.findViewById<View>(R.id.allFlightsContent)
        ?.let { nodes(it) }?.lastOrNull { SemanticsActions.OnClick in it.config && texts(it).any { t -> text in t } }

    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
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
