package com.ixlelia.lhgroupapp.rotations

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.flightsearch.FlightSearchType
import app.flightstatus.FlightStatusIds
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByNumberCriteria
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The rotations link of a flight status result (LH400 today from Frankfurt) opens the rotations screen of the
 * aircraft's inbound flight, which the replacement server names (LH401 from New York), and shows its card.
 */
@RunWith(RobolectricTestRunner::class)
class RotationsFragmentTest {

    @Test
    fun rotationsLinkShowsTheInboundFlightsCard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val search = ViewModelProvider(activity)[FlightStatusSearchViewModel::class.java]
        search.sendUiEvent(
            FlightSearchEvent.SetSearchCriteria(
                FlightStatusSearchCriteria(
                    byNumberCriteria = SearchByNumberCriteria(marketingAirlineIata = "LH", flightNumber = "400", date = LocalDate.now()),
                    searchType = FlightSearchType.BY_NUMBER,
                )
            )
        )
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        search.sendUiEvent(FlightSearchEvent.ValidateAndSearch)

        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        fun nodes(merged: Boolean = false) = ((screen()?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()
        fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        val link = activity.getString(R.string.travelHub_connectivity_deeplink)
        // The searches answer on the network thread: wait for each screen up to a few seconds.
        fun waitFor(text: String) = repeat(80) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (text !in texts()) Thread.sleep(100)
        }
        waitFor(link)
        nodes(merged = true).first { link in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("LH401")

        assertTrue(screen().toString(), screen() is RotationsFragment)
        assertTrue(texts().toString(), "LH401" in texts())
    }
}
