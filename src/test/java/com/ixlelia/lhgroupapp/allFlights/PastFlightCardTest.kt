package com.ixlelia.lhgroupapp.allFlights

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A booking whose flight has flown (the replacement server's PST234, a week ago) is listed on All flights as a past flight card. */
@RunWith(RobolectricTestRunner::class)
class PastFlightCardTest {

    @Test
    fun bookingOfAFlownFlightShowsAsPastFlightCard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        ShadowLooper.idleMainLooper()
        val add = activity.getString(R.string.all_flights_add_booking)
        await { nodes(activity).any { add in texts(it) } }
        nodes(activity).last { SemanticsActions.OnClick in it.config && add in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("PST234")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Lena")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Vogel")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()

        // Back on All flights, the synchronised trip's bound is past: its card carries the past flight card's tag.
        await { nodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == "past_flight_card" } }
        val card = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "past_flight_card" }
        val texts = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNotNull(texts.toString(), card)
        assertTrue(texts.toString(), "PST234" in texts && "FRA" in texts && "MUC" in texts && "LH100" in texts)
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** The semantics nodes of the All flights content's Compose views. */
    private fun nodes(activity: MainActivity): List<SemanticsNode> =
        activity.findViewById<View>(R.id.allFlightsContent)?.let(::nodes).orEmpty()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
