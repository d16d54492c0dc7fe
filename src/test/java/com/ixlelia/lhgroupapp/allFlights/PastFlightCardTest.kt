package com.ixlelia.lhgroupapp.allFlights

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.nodes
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
        activity.addBooking("PST234", "Lena", "Vogel")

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
        laidOut(activity.findViewById<View>(R.id.allFlightsContent))?.let { nodes(it) }.orEmpty()

    /** Runs the compose roots' pending measure and layout: a change inside the list waits for a draw, which Robolectric never does. */
}
