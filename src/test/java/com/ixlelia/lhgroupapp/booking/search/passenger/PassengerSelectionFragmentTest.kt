/*
 * Drives MainActivity from its start to the passenger selection, reached by clicking the search
 * form's passengers-and-class field. One test raises counts and class, confirms through the
 * Compose button, then checks the activity's SearchBookingViewModel and the URL the booking
 * result's web view loads after a search. The other checks the infant limit on the selection
 * screen itself.
 */
package com.ixlelia.lhgroupapp.booking.search.passenger

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.airport2.LocationKind
import booking.BookingClass
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment
import com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The search form's passengers field opens the passenger selection, whose confirmed counts and class go back to the search
 * and into its booking request.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerSelectionFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * A getter, so each read returns the nav controller again and its current destination reflects
     * any navigation since the last read.
     */
    private val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    private fun openPassengerSelection(): View {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.text_view_booking_passengers_and_class).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Asserting the destination here makes a failed navigation show up before any view lookup.
        assertEquals(R.id.dest_passenger_selection, navController.currentDestination!!.id)
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun confirmedCountsAndClassGoBackToTheSearchAndItsBookingRequest() {
        val screen = openPassengerSelection()
        // With the default single adult this gives two adults, one child and business class, the
        // values asserted below.
        listOf(R.id.adult_plus, R.id.children_plus, R.id.radio_business).forEach { screen.findViewById<View>(it).performClick() }
        ShadowLooper.idleMainLooper()
        val root = screen.findViewById<ViewGroup>(R.id.buttons_view).getChildAt(0) as RootForTest
        // measureAndLayoutForTest lays out the compose root so the confirm button's semantics node
        // exists before the tree is searched.
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_passenger_selection_confirm_button" }.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // Confirming pops back to the search tab's destination.
        assertEquals(R.id.flightSelect, navController.currentDestination!!.id)
        // The model is read from the activity's ViewModelStore; the counts must have reached the
        // instance stored there.
        val criteria = ViewModelProvider(activity)[SearchBookingViewModel::class.java].bookingCriteria!!
        assertEquals(listOf(2, 1, 0), listOf(criteria.adults, criteria.children, criteria.infants))
        assertEquals(BookingClass.BUSINESS, criteria.bookingClass)

        // A search of the form's default return trip asks the booking service for the page of both legs, these passengers and class.
        val search = activity.shownScreen()!!
        // Airport results go to the search screen's parent fragment manager, as in the chooser;
        // legIndex -1 marks the single route, not a multi-stop leg.
        listOf(AirportChooserType.BOOKING_ORIGIN to "FRA", AirportChooserType.BOOKING_DESTINATION to "JFK").forEach { (type, code) ->
            search.parentFragmentManager.setFragmentResult("airportSelectionRequest",
                bundleOf("chooserType" to type, "selectedAirport" to SelectedAirport(code, "", LocationKind.AIRPORT), "displayedName" to code, "legIndex" to -1))
        }
        ShadowLooper.idleMainLooper()
        (search.requireView().findViewById<ViewGroup>(R.id.compose_view_award_toggle).getChildAt(0) as RootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_search_button" }.config[SemanticsActions.OnClick].action!!.invoke()
        // waitFor polls until the booking result's web view reports a loaded URL; the double bang
        // fails the test if it never does.
        val url = waitFor { ((activity.shownScreen() as? BookingResultFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as WebView?)?.let { shadowOf(it).lastLoadedUrl } }!!
        // The return trip yields two legs, FRA to JFK and JFK to FRA; the trailing (&|$) keeps
        // cabin=B from matching a longer cabin value.
        assertTrue(url, Regex("origin0=FRA&destination0=JFK&date0=[^&]+&origin1=JFK&destination1=FRA&date1=[^&]+&adults=2&children=1&infants=0&cabin=B(&|$)").containsMatchIn(url))
    }

    @Test
    fun infantsStayAtOnePerAdult() {
        val screen = openPassengerSelection()
        // With one adult, two infant clicks must leave the count at one.
        repeat(2) { screen.findViewById<View>(R.id.infant_plus).performClick() }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("1", screen.findViewById<TextView>(R.id.tv_passenger_infant_count).text.toString())
    }
}
