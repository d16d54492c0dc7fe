/*
 * Starts the main activity with no trips, switches the bottom navigation to the All flights tab
 * and checks that the tab's Compose content shows the empty state's three resource texts. The
 * private texts helper walks the view tree down to each Compose root and gathers the text of every
 * semantics node through collect, so the assertions compare plain strings with the strings read
 * from resources.
 */
package com.ixlelia.lhgroupapp.allFlights

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The All flights tab, reached from the app's start through the component's wiring. */
@RunWith(RobolectricTestRunner::class)
class AllFlightsFragmentTest {

    @Test
    fun allFlightsTabShowsTheEmptyStateWithoutTrips() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        // Runs the main looper's queued work for one second of fake time, so the navigation posted
        // by the tab change has run before the shown fragment is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        // The shown screen is the nav host's primary navigation fragment; the !! fails the test at
        // once if the host fragment is missing.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        assertEquals(AllFlightsFragment::class.java, screen?.javaClass)
        // Only the allFlightsContent subtree is searched, so texts elsewhere on the screen cannot
        // satisfy the assertions.
        val texts = texts(screen!!.requireView().findViewById(R.id.allFlightsContent))
        assertTrue(texts.toString(), activity.getString(R.string.mcd_maoris_not_found_flights_non_login) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.all_flights_add_booking) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.recent_flights_login) in texts)
    }

    /** The texts the Compose content under [view] shows. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the node's own Text values (none when the property is unset), then its children's
     * depth-first, so a parent's texts come before those of its children.
     */
    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)
}
