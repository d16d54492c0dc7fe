package com.ixlelia.lhgroupapp.rotations

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.flightsearch.FlightSearchType
import app.flightstatus.FlightStatusIds
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByNumberCriteria
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The rotations link of a flight status result (LH400 from Frankfurt, today) opens the rotations screen, which finds
 * the aircraft's inbound flight the replacement server names, LH401 from New York the day before, and shows its card.
 */
@RunWith(RobolectricTestRunner::class)
class RotationsFragmentTest {

    @Test
    fun aResultsRotationsLinkShowsTheInboundFlight() {
        // Frames at a display's 60 Hz: a looping loading animation asks for every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val search = ViewModelProvider(activity)[FlightStatusSearchViewModel::class.java]
        search.sendUiEvent(FlightSearchEvent.SetSearchCriteria(FlightStatusSearchCriteria(
            byNumberCriteria = SearchByNumberCriteria(marketingAirlineIata = "LH", flightNumber = "400", date = LocalDate.now()),
            searchType = FlightSearchType.BY_NUMBER,
        )))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        search.sendUiEvent(FlightSearchEvent.ValidateAndSearch)

        val link = activity.getString(R.string.travelHub_connectivity_deeplink)
        waitFor { (activity.shownScreen() as? FlightStatusSingleResultFragment)?.view?.let { clickable(laidOut(it), link) } }!!.click()
        val rotations = waitFor { (activity.shownScreen() as? RotationsFragment)?.view?.let { laidOut(it) }?.let(::texts)?.takeIf { "LH401" in it } }
        // The screen settles (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(activity.shownScreen()?.view?.let(::texts).toString(), rotations != null)
    }
}
