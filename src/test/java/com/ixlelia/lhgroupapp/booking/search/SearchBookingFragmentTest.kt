/*
 * Each test drives MainActivity under Robolectric from its start: it selects the Book item in the
 * bottom navigation, idles the main looper so the nav host can switch, and takes the search screen
 * as the host's primary navigation fragment. The search test then feeds both airports in as
 * chooser results, presses the Compose search button by its test tag, and reads the destination
 * and arguments of the main nav controller.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.airport2.LocationKind
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Book tab, reached from the app's start through the component's wiring, shows the flight search form. */
@RunWith(RobolectricTestRunner::class)
class SearchBookingFragmentTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts from its own
     * freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The cast makes the test fail at once if the Book tab's primary navigation fragment is any
     * other screen.
     */
    private fun openBookTab(): SearchBookingFragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        // Idling for a second runs the navigation queued by the tab selection before the fragment
        // manager is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SearchBookingFragment
    }

    @Test
    fun bookTabShowsTheSearchForm() {
        // requireView throws if the fragment has no view, so this also checks that the form was
        // inflated.
        val form = openBookTab().requireView()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.text_view_booking_from).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.button_search).visibility)
    }

    @Test
    fun aValidSearchOpensTheBookingResultWithItsCriteria() {
        val screen = openBookTab()
        // The airports arrive as the airport chooser sends its result back (AirportChooserFragment.sendSelectionResult).
        listOf(AirportChooserType.BOOKING_ORIGIN to "FRA", AirportChooserType.BOOKING_DESTINATION to "JFK").forEach { (type, code) ->
            screen.parentFragmentManager.setFragmentResult("airportSelectionRequest",
                bundleOf("chooserType" to type, "selectedAirport" to SelectedAirport(code, "", LocationKind.AIRPORT), "displayedName" to code, "legIndex" to -1))
        }
        // Idling delivers both fragment results to the screen before the button is pressed;
        // without it the search would run with no airports.
        ShadowLooper.idleMainLooper()
        // The search button lives in the award toggle's compose view, whose first child is the
        // composition root; its merged semantics tree is searched by test tag.
        val buttons = (screen.requireView().findViewById<ViewGroup>(R.id.compose_view_award_toggle).getChildAt(0) as RootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // Invoking the OnClick action calls the button's handler directly, with no touch event;
        // first throws if no node carries the tag.
        buttons.first { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_search_button" }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.dest_booking_result, navController.currentDestination!!.id)
        // The criteria reach the result destination as the "bookingCriteria" argument of the
        // current back stack entry.
        val criteria = navController.currentBackStackEntry!!.arguments!!.get("bookingCriteria") as BookingCriteria
        assertEquals("FRA" to "JFK", criteria.singleRoute.origin.iataCode to criteria.singleRoute.destination.iataCode)
    }
}
