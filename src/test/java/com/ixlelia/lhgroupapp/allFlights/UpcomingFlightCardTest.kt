package com.ixlelia.lhgroupapp.allFlights

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodeTexts
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A booking of a flight still to come (the replacement server's ABC123, LH400 FRA → JFK) is listed on All flights as an upcoming flight card. */
@RunWith(RobolectricTestRunner::class)
class UpcomingFlightCardTest {

    @Test
    fun bookingOfAComingFlightShowsAsUpcomingFlightCard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("ABC123", "Anna", "Schmidt")

        // The card's body carries the upcoming flight card's tag; the booking code is in its share header above.
        val card = waitFor {
            laidOut(activity.findViewById<View>(R.id.allFlightsContent))?.let { nodes(it) }
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "upcoming_flight_card" }
        }
        val texts = activity.findViewById<View>(R.id.allFlightsContent).let { nodes(it) }.flatMap(::nodeTexts)
        assertTrue(texts.toString(), card != null && "ABC123" in texts)
        assertTrue(texts.toString(), nodeTexts(card!!).containsAll(listOf("FRA", "JFK")))
    }
}
