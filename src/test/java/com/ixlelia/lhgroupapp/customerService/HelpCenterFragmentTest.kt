package com.ixlelia.lhgroupapp.customerService

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.booking3.Bound
import app.pnr.Pnr
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The help centre, opened from the app's start at its destination (the More menu's help entry),
 * loads its topics from the replacement server and lists them, each one to open; for a trip, its booking's topics.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterFragmentTest {

    @Test
    fun helpCentreShowsTheTopicsFromTheServer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(NavigationActions.factory.support())
        val shown = screen(activity)

        waitFor(shown, "Baggage")
        assertTrue("Booking and payment" in shown())
        assertTrue(shown().getValue("Baggage").config.contains(SemanticsActions.OnClick))
        assertTrue("Baggage rules" !in shown())
    }

    /** Opened for a stored trip (its bound id), the help centre asks for the booking's menu: its topics come first. */
    @Test
    fun helpCentreForATripShowsTheBookingTopics() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        app.profileBookingsSync.syncPnr(Pnr("ABC123", "Anna", "Schmidt")).blockingAwait()
        // Storing the booking starts the trips' sync in the background.
        var trips = emptyList<Bound>()
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            trips = app.boundRepository.observeTrips().blockingFirst()
            if (trips.isNotEmpty()) break
            Thread.sleep(50)
        }
        Navigation.findNavController(activity, R.id.main_nav_host_fragment)
            .navigate(R.id.dest_support, bundleOf("feedbackOptionalParameters" to null, "boundId" to trips.first().id))
        val shown = screen(activity)

        waitFor(shown, "Delays and cancellations")
        assertTrue("Delays and cancellations" in shown() && "Baggage" in shown())
    }

    /** The texts the help centre shows now, each with its node. */
    private fun screen(activity: MainActivity): () -> Map<String, SemanticsNode> {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HelpCenterFragment
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // A device lays out a composition that changed after its first layout in the frame's draw pass, which
        // Robolectric does not run: the test lays it out before reading it.
        return {
            root.also { it.measureAndLayoutForTest() }.semanticsOwner
                .getAllSemanticsNodes(mergingEnabled = true)
                .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap()
        }
    }

    // The menu comes from the server through the view model's coroutines: wait for it up to two minutes.
    private fun waitFor(shown: () -> Map<String, SemanticsNode>, text: String) {
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (text !in shown()) Thread.sleep(100)
        } while ((text !in shown()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
    }
}
