/*
 * Renders the flight-number and airport search forms in a bare activity and drives them through
 * Compose semantics, collecting the events each form sends to its callback. Show builds the UI and
 * returns the semantics root. Each test finds a node by its text, invokes that node's semantics
 * action, idles the main looper so the event goes out, then checks the last event collected.
 */
package chooser

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.airport.search.ByAirportUiEvent
import app.bynumber.ByNumberEvent
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByNumberCriteria
import app.resources3.ResourceIds
import flightsearch.DropDownAirline
import flightsearch.SearchState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The flight-status search forms send the view models' events for what the user does. */
@RunWith(RobolectricTestRunner::class)
class ChooserTest {

    /**
     * The flight number starts as "12", which is how the first test finds the number field.
     */
    private val state = SearchState(
        searchCriteria = FlightStatusSearchCriteria.EMPTY.copy(byNumberCriteria = SearchByNumberCriteria(flightNumber = "12")),
        airline = DropDownAirline(airlineDropdown = emptyList(), airlineHint = "Airline"),
    )

    private fun show(content: @Composable () -> Unit): Pair<ComponentActivity, RootForTest> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ShadowLooper.idleMainLooper()
        // The content frame's first child is the ComposeView that setContent added, and its first
        // child is the root implementing RootForTest.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return activity to composeView.getChildAt(0) as RootForTest
    }

    /**
     * Merged semantics fold child text into clickable parents, so a tab's label and its click
     * action sit on one node.
     */
    private fun RootForTest.nodes(): List<SemanticsNode> = semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    @Test
    fun typingAFlightNumberSendsTheTextAndTheCursor() {
        val events = mutableListOf<ByNumberEvent>()
        val (_, root) = show { FlightNumberChooser(state) { events += it } }
        val numberField = root.nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "12" }

        numberField.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("123"))
        ShadowLooper.idleMainLooper()

        // The event carries the new text and 3, the length of "123".
        assertEquals(ByNumberEvent.OnByNumberFlightNumberChanged("123", 3), events.last())
    }

    @Test
    fun choosingTheSecondDirectionSendsItsIndex() {
        val events = mutableListOf<ByAirportUiEvent>()
        val (activity, root) = show { AirportChooser(state) { events += it } }
        // The second direction tab is labelled with tabFlightNumber, so its click is expected to
        // send index 1.
        val second = activity.getString(ResourceIds.tabFlightNumber)
        val segment = root.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == second }

        segment.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertEquals(ByAirportUiEvent.DirectionSelected(1), events.last())
    }
}
