/*
 * Renders the ObtaFen composable in a bare ComponentActivity and reads its texts back in semantics
 * order, checking how a bound's card orders its times. Merging is off, so each text node gives its
 * own entry.
 */
package obtaFen

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.flighttime.FlightTimeFormatter
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A bound's card: the departure time on the left above the origin, the arrival time and its "+N" on the right. */
@RunWith(RobolectricTestRunner::class)
class ObtaFenTest {

    @Test
    fun departureTimeComesFirstAndTheDayShiftFollowsTheArrival() {
        val departure = OffsetDateTime.parse("2024-05-01T22:10:00+02:00")
        // The departure's local date is 1 May and the arrival's is 2 May, one calendar day apart,
        // as the "+1" asserted below expects.
        val arrival = OffsetDateTime.parse("2024-05-02T06:45:00-04:00")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ObtaFen(obtaFen = ObtaFenUiModel("FRA", departure, "JFK", arrival, "Nonstop", emptyList(), 1, false))
        }
        ShadowLooper.idleMainLooper()
        // The first child of the content view is the ComposeView that setContent installed. Its
        // own first child is the compose root, which implements RootForTest and exposes the
        // semantics owner.
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val texts = (composeView.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

        // Only the first four texts are compared. The expected times come from FlightTimeFormatter
        // rather than literal strings.
        assertEquals(
            listOf(FlightTimeFormatter.format(departure, activity), FlightTimeFormatter.format(arrival, activity), "+1", "FRA"),
            texts.take(4),
        )
    }
}
