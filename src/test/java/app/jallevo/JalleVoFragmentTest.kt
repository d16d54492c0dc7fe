/*
 * Drives the airport waiting-times screen under Robolectric in two ways. The first runs the whole
 * app, from a flight status search through the card's link to the screen and a terminal switch.
 * The second hosts the Compose list alone with recorded callbacks. Local helpers find the shown
 * fragment, read the semantics nodes of its Compose root, poll until a text appears and click
 * nodes by their text. Each step therefore waits on visible text rather than on fixed delays.
 */
package app.jallevo

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.fastlane.ui.FastLaneUiModel
import app.flightsearch.FlightSearchType
import app.flightstatus.FlightStatusIds
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByNumberCriteria
import app.jallevo.view.JalleVoList
import app.resources3.ResourceIds
import app.terminal.TerminalUiModel
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import designsystem.GroupAppTheme
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * A flight status search (the shortcut's destination) for LH400 opens its card; the card's security waiting times
 * link (NavigationEvent.Airport) opens the departure airport's waiting times (JalleVoFragment): Frankfurt's terminals
 * from the replacement server, the first terminal's checkpoints with their waiting times; picking Terminal 2 shows its
 * checkpoints.
 */
@RunWith(RobolectricTestRunner::class)
class JalleVoFragmentTest {

    @Test
    fun flightCardsLinkShowsTheAirportsWaitingTimesPerTerminal() {
        // Frames arrive every 16 ms of idled looper time, so Compose recomposes as the test
        // advances the main looper.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // ViewModelProvider(activity) returns the activity-scoped instance of the search view
        // model.
        val search = ViewModelProvider(activity)[FlightStatusSearchViewModel::class.java]
        // The criteria are set and the looper idled before ValidateAndSearch is sent, so
        // validation sees LH 400 for today rather than empty criteria.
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

        // The nav host's primary navigation fragment is the shown screen. It changes as the test
        // navigates, so each call looks it up again.
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        // Expects the screen's view to be a ViewGroup whose first child is the Compose root.
        // Otherwise the list is empty, which keeps waitFor polling instead of failing.
        fun nodes(merged: Boolean) = ((screen()?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()
        // Unmerged nodes give each text separately, so a row's title and its time are distinct
        // entries. Several text parts of one node are joined with commas.
        fun texts() = nodes(false).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        // Polls for up to 120 seconds, advancing the looper 100 ms and sleeping 100 ms of real
        // time per round so background work can progress. On timeout it returns without failing
        // and leaves the following assertions to report it. The final 2-second idle lets the
        // screen settle after the condition holds.
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 120_000
            while (!done() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        }
        // Uses merged nodes because a clickable row carries its children's texts. first throws if
        // no clickable node has exactly that text.
        fun click(text: String) = nodes(true)
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // LH400 appearing means the search result card is shown, so its link can be clicked.
        waitFor { "LH400" in texts() }
        click(activity.getString(R.string.security_waiting_times))
        waitFor { "Security A" in texts() }
        // The message prints the fragment that opened, in case the link led elsewhere.
        assertTrue(screen().toString(), screen() is JalleVoFragment)
        // Without a pick, the first terminal's checkpoints are shown next to both terminal names.
        assertTrue(texts().toString(), listOf("Terminal 1", "Terminal 2", "Security A", "5-10 min", "Security B", "15-25 min").all { it in texts() })

        click("Terminal 2")
        waitFor { "Security D" in texts() }
        // Security A being gone shows the list was replaced, not extended, by the terminal switch.
        assertTrue(texts().toString(), listOf("Security D", ">30 min", "Security E", "~5 min").all { it in texts() } && "Security A" !in texts())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /** A tap on the fast lane offer books the fast lane at its address; it does not load the waiting times again. */
    @Test
    fun fastLaneOffersTapBooksTheFastLane() {
        // A bare ComponentActivity hosts only the list, so no app wiring or server takes part and
        // the callbacks are recorded locally.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val booked = mutableListOf<String>()
        var retried = false
        activity.setContent {
            GroupAppTheme {
                JalleVoList(
                    pickedTerminal = TerminalUiModel("Terminal 1", emptyList()),
                    terminalsNames = listOf("Terminal 1"),
                    fastLane = FastLaneUiModel(url = "https://fastlane.example/book", freeOfCharge = false, isVisible = true),
                    onRetry = { retried = true },
                    onBookingFastLaneClick = { booked += it },
                )
            }
        }
        ShadowLooper.idleMainLooper()
        // The content view's first child is the ComposeView, and its first child is the Compose
        // root.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Compose lays out a lazy list's items when its view is measured, which Robolectric does not draw.
        root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsActions.OnClick)?.label == activity.getString(ResourceIds.bookingFastLaneCallToAction) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The offer's URL reaches the callback unchanged, and exactly one booking is made.
        assertEquals(listOf("https://fastlane.example/book"), booked)
        assertFalse(retried)
    }
}
