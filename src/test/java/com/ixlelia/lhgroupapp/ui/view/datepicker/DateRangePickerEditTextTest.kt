/*
 * Drives the Book tab's return-trip search from its first screen. The test feeds FRA and JFK in as
 * airport chooser results, taps the return date field to open the range picker, clicks two day
 * cells in the picker's month grids and confirms them. It then invokes the compose search button
 * and reads the BookingCriteria argument from the navigation back stack entry. It compares that
 * argument's outbound and return dates with the picked days.
 */
package com.ixlelia.lhgroupapp.ui.view.datepicker

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.airport2.LocationKind
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the Book tab's travel dates field (a return trip) opens the range picker DatePickerFactory builds; the
 * two days picked there and confirmed are the search's outbound and return dates, which the search hands to the result.
 */
@RunWith(RobolectricTestRunner::class)
class DateRangePickerEditTextTest {

    /**
     * Walks the view tree depth first and gathers every GridView; a GridView is returned as it is,
     * without looking inside it.
     */
    private fun grids(view: View): List<GridView> = when (view) {
        is GridView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { grids(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pickedRangeBecomesTheSearchDates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchBookingFragment
        // Origin and destination arrive as the fragment results an airport chooser sends under
        // "airportSelectionRequest", one per chooser type, with the code as both airport and
        // displayed name.
        listOf(AirportChooserType.BOOKING_ORIGIN to "FRA", AirportChooserType.BOOKING_DESTINATION to "JFK").forEach { (type, code) ->
            screen.parentFragmentManager.setFragmentResult("airportSelectionRequest",
                bundleOf("chooserType" to type, "selectedAirport" to SelectedAirport(code, "", LocationKind.AIRPORT), "displayedName" to code, "legIndex" to -1))
        }
        // Lets the posted results be handled before the return date field is tapped.
        ShadowLooper.idleMainLooper()
        screen.requireView().findViewById<View>(R.id.date_picker_return).performClick()
        val picker = waitFor { activity.supportFragmentManager.findFragmentByTag("DATE_RANGE_PICKER") as DialogFragment? }!!

        // The picker opens on today's month: two later days of it (today itself at a month's end).
        val today = LocalDate.now(DateTimeZone.UTC)
        // Today the 10th gives the 11th and the 13th; a day that falls in the next month is
        // replaced by today.
        val (from, to) = listOf(1, 3).map { d -> today.plusDays(d).takeIf { it.monthOfYear == today.monthOfYear } ?: today }
        listOf(from, to).forEach { day ->
            val millis = day.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
            // A grid cell's adapter item is its day's UTC midnight in epoch millis; the wait lasts
            // until a grid holding that day is in the dialog's window.
            val grid = waitFor { picker.dialog?.window?.decorView?.let(::grids)?.firstOrNull { g -> (0 until g.count).any { g.adapter.getItem(it) == millis } } }!!
            // Clicks the cell at that day's position; no item view is passed.
            grid.performItemClick(null, (0 until grid.count).first { grid.adapter.getItem(it) == millis }, 0)
        }
        // The confirm button's id is looked up by name at run time.
        picker.requireDialog().findViewById<View>(activity.resources.getIdentifier("confirm_button", "id", activity.packageName)).performClick()
        ShadowLooper.idleMainLooper()

        (screen.requireView().findViewById<ViewGroup>(R.id.compose_view_award_toggle).getChildAt(0) as RootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_search_button" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the search's navigation a second to finish before the back stack is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        // The result screen's entry carries the search as its "bookingCriteria" argument.
        val criteria = navController.currentBackStackEntry!!.arguments!!.get("bookingCriteria") as BookingCriteria
        assertEquals(from to to, criteria.singleRoute.departureDate to criteria.singleReturnDate)
    }
}
