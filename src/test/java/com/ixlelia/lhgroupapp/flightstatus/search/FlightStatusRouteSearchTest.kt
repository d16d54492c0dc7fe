package com.ixlelia.lhgroupapp.flightstatus.search

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.Navigation
import app.flightstatus.FlightStatusIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.airport.AirportChooserFragment
import com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * A flight status search by route from the search screen (the shortcut's destination): its From and To fields open the
 * airport chooser, Frankfurt and Munich chosen fill them, the time window is widened to the whole day, and the search
 * finds the replacement server's one flight of that route today, LH100, whose status opens.
 */
@RunWith(RobolectricTestRunner::class)
class FlightStatusRouteSearchTest {

    @Test
    fun aRouteChosenInTheChooserFindsItsFlight() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fun search(): View? = laidOut((activity.shownScreen() as? FlightStatusSearchFragment)?.view)
        fun field(label: String): SemanticsNode? =
            search()?.let { nodes(it) }?.lastOrNull { SemanticsActions.RequestFocus in it.config && label in nodeTexts(it) }
        fun choose(label: String, code: String) {
            checkNotNull(waitFor { field(label) }) { search()?.let { nodes(it) }?.joinToString("\n") { it.config.toString() }.toString() }
                .config[SemanticsActions.RequestFocus].action!!.invoke()
            fun chooser(): View? = laidOut((activity.shownScreen() as? AirportChooserFragment)?.view)
            // The chooser's search field narrows the list to the airport's code.
            checkNotNull(waitFor { chooser()?.let { nodes(it) }?.firstOrNull { SemanticsActions.SetText in it.config } }) { "${activity.shownScreen()}" }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
            checkNotNull(waitFor { clickable(chooser(), "($code)") }) { chooser()?.let(::texts).toString() }.click()
            // The field shows the chosen airport as its text.
            waitFor { search()?.let { nodes(it) }?.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains("($code)") == true } }
        }

        waitFor { clickable(search(), activity.getString(ResourceIds.searchByRoute)) }!!.click()
        choose(activity.getString(ResourceIds.byRouteFromTitle), "FRA")
        choose(activity.getString(ResourceIds.byRouteToTitle), "MUC")
        // The window starts at the current hour; its start moved to midnight, the day's flights all count.
        search()?.let { nodes(it) }!!.first { SemanticsActions.SetProgress in it.config }
            .config[SemanticsActions.SetProgress].action!!.invoke(0f)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor { clickable(search(), activity.getString(ResourceIds.flightSearchButton)) }!!.click()

        val result = waitFor { (activity.shownScreen() as? FlightStatusSingleResultFragment)?.view?.let { laidOut(it) }?.let(::texts)?.takeIf { "LH100" in it } }
        // The screen settles (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(activity.shownScreen()?.view?.let(::texts).toString(), result != null)
    }
}
