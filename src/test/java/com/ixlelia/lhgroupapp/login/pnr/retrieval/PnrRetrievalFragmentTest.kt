package com.ixlelia.lhgroupapp.login.pnr.retrieval

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.ixlelia.lhgroupapp.testing.laidOut

/** All flights' "add booking" opens the PNR retrieval; a booking the replacement server verifies takes the user back to All flights, which lists the booking's trip. */
@RunWith(RobolectricTestRunner::class)
class PnrRetrievalFragmentTest {

    @Test
    fun addBookingLogsInWithBookingCodeAndNameThenReturnsToAllFlights() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        idle()
        val addBooking = nodes(screen(activity).requireView().findViewById(R.id.allFlightsContent))
            .last { SemanticsActions.OnClick in it.config && activity.getString(R.string.all_flights_add_booking) in texts(it) }
        addBooking.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        val pnrScreen = screen(activity)
        assertEquals(PnrRetrievalFragment::class.java, pnrScreen.javaClass)
        val form = pnrScreen.requireView()
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("ABC123")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Anna")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Schmidt")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()

        // The booking is verified by the replacement server off the main thread; the login then goes back to All flights.
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (screen(activity) is AllFlightsFragment) break
            Thread.sleep(50)
        }
        assertEquals(AllFlightsFragment::class.java, screen(activity).javaClass)

        // The booking's trip is synchronised from the server's PNR bookings and listed as its card: route and booking code.
        var cards = emptyList<String>()
        val cardsDeadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < cardsDeadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            cards = nodes(laidOut(screen(activity).requireView().findViewById<View>(R.id.allFlightsContent))).flatMap { texts(it) }
            if ("JFK" in cards) break
            Thread.sleep(50)
        }
        // Then the screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(cards.toString(), "JFK" in cards && "ABC123" in cards)
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The semantics nodes of the Compose content under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
