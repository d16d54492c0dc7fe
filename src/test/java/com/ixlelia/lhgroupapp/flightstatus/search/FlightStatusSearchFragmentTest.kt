package com.ixlelia.lhgroupapp.flightstatus.search

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import app.flightstatus.FlightStatusIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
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
 * The flight status search, opened from the app's start at the destination its launcher shortcut
 * names, shows the flight-number form and switches to the route form.
 */
@RunWith(RobolectricTestRunner::class)
class FlightStatusSearchFragmentTest {

    @Test
    fun shortcutDestinationShowsTheSearchAndTheRouteTab() {
        // Frames at a display's 60 Hz: a looping loading animation asks for every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FlightStatusSearchFragment
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
        fun shown(): Map<String, SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap()
        val byRoute = activity.getString(ResourceIds.searchByRoute)
        val from = activity.getString(ResourceIds.byRouteFromTitle)

        assertTrue(activity.getString(ResourceIds.flightNumberLabel) in shown())
        assertTrue(from !in shown())

        shown().getValue(byRoute).config[SemanticsActions.OnClick].action!!.invoke()
        // The tab switch goes through the view model's coroutine: wait for the route form up to two minutes.
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (from !in shown()) Thread.sleep(100)
        } while ((from !in shown()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)

        assertTrue(from in shown())
    }
}
