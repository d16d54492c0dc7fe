package com.ixlelia.lhgroupapp.flightstatus.results.resultList

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.flightsearch.FlightSearchType
import app.flightstatus.FlightStatusIds
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.TimeRangeData
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import app.airport2.LocationKind
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchActions
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * From the flight status search (the shortcut's destination), the departures of one airport
 * (direction 1; 0 asks for its arrivals) over the whole day lead to the result list, which searches
 * the replacement server and shows one card per flight, titled with their count.
 */
@RunWith(RobolectricTestRunner::class)
class FlightStatusResultListFragmentTest {

    @Test
    fun airportDeparturesShowAsCardsUnderTheirCount() {
        // Frames at a display's 60 Hz: a looping loading animation asks for every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        navController.navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val frankfurtDepartures = FlightStatusSearchCriteria(
            byAirportCriteria = SearchByAirportCriteria(
                airportName = "Frankfurt",
                selectedDepartureAirport = SelectedAirport("FRA", "DE", LocationKind.AIRPORT),
                date = LocalDate.now(),
                timeRangeData = TimeRangeData(LocalTime(0, 0), LocalTime(23, 59)),
                dateType = 1,
            ),
            searchType = FlightSearchType.BY_AIRPORT,
        )
        val search = ViewModelProvider(activity)[FlightStatusSearchViewModel::class.java]
        search.sendUiEvent(FlightSearchEvent.SetSearchCriteria(frankfurtDepartures))
        // The criteria reach the state through the view model's dispatchers: wait for them up to two minutes.
        val applied = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        while (search.state.value.searchCriteria != frankfurtDepartures && System.currentTimeMillis() < applied)

        navController.navigate(FlightStatusSearchActions.resultListDirections())
        ShadowLooper.idleMainLooper()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FlightStatusResultListFragment
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // Robolectric draws no frames, and Compose measures a changed lazy list when its view draws.
        fun texts() = root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // The search answers on the network thread: wait for the cards up to two minutes.
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if ("LH100" !in texts()) Thread.sleep(100)
        } while (("LH100" !in texts()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)

        // FRA's departures of the day in the replacement server's schedule: LH100 to MUC, then LH400
        // to JFK; the first card fills Robolectric's screen.
        assertTrue(texts().toString(), "LH100" in texts())
        assertTrue(texts().toString(), "2 flights" in texts())
    }
}
