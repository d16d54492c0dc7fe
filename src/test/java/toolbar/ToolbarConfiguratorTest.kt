/*
 * Launches MainActivity and switches the bottom navigation to search, which the tests expect to
 * show AllFlightsFragment. They then check the toolbar's message center button. One test seeds the
 * seen-state data source, waits for the stored indicator flag, clicks the button and checks both
 * the navigation and the cleared flag. The other reconfigures the toolbar with a config that lacks
 * the button. screen() looks up the current destination again after each navigation.
 */
package toolbar

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import com.ixlelia.lhgroupapp.ui.button.ToolbarIndicatorButton
import kotlinx.coroutines.flow.first
import messagecenter.MessageCenterSeenStateDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** All flights' toolbar shows the message center button (a config without it hides it) and opens the message center; a message not seen before turns the indicator on, opening the message center turns it off. */
@RunWith(RobolectricTestRunner::class)
class ToolbarConfiguratorTest {

    @Test
    fun messageCenterButtonOpensTheMessageCenterWhichClearsTheIndicator() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        // Runs the pending navigation so screen() finds the new fragment.
        ShadowLooper.idleMainLooper()
        val seenState = (screen(activity) as AllFlightsFragment).messageCenterSeenState
        // Messages differ only by id, so the id alone decides whether a message is new.
        fun message(id: String) = MessageCenterItemResponse("2026-12-15T10:00:00Z", "OFFER_NOURL", emptyMap(), "Text", "Title", id)
        runBlocking {
            seenState.updateNewMessagesAvailable(listOf(message("1")))
            // The second list adds id "2", which the first lacked, so the flag is expected to turn
            // true.
            seenState.updateNewMessagesAvailable(listOf(message("1"), message("2")))
        }
        // indicatorBecomes returns the flag as last read, so a timeout fails this assertion rather
        // than hiding it.
        assertTrue(indicatorBecomes(true, seenState))

        screen(activity).requireView().findViewById<ToolbarIndicatorButton>(R.id.messageCenterButton).performClick()
        ShadowLooper.idleMainLooper()
        // Compares exact classes, so a subclass of MessageCenterFragment would fail.
        assertEquals(MessageCenterFragment::class.java, screen(activity).javaClass)
        assertFalse(indicatorBecomes(false, seenState))
    }

    @Test
    fun messageCenterButtonShowsOnlyWhenTheConfigAsksForIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        ShadowLooper.idleMainLooper()
        val allFlights = screen(activity) as AllFlightsFragment
        val button = allFlights.requireView().findViewById<View>(R.id.messageCenterButton)
        assertTrue(button.isShown)

        // A ToolbarConfig given only a title is expected to leave the button out.
        allFlights.toolbarConfigurator.configure(allFlights.requireView().findViewById(R.id.componentCollapsingToolbar), ToolbarConfig(title = "Trips"))
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(button.isShown)
    }

    /** The stored flag, once it is [expected] or after a while (the preferences are written in the background). */
    private fun indicatorBecomes(expected: Boolean, seenState: MessageCenterSeenStateDataSource): Boolean {
        val deadline = System.currentTimeMillis() + 120_000
        // Each pass reads the flow's current value once, blocking; the loop ends on a match or
        // after two minutes.
        while (runBlocking { seenState.observeIndicatorVisible().first() } != expected && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        return runBlocking { seenState.observeIndicatorVisible().first() }
    }

    /**
     * The nav host's primary navigation fragment is the current destination; either !! throws if
     * the host or destination is absent.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
