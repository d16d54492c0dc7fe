package com.ixlelia.lhgroupapp.baggagedimensions

import android.widget.TextView
import app.itinerary.cards.IxbeRioCardFragment
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startFromGateChangePush
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the start: a booking whose passenger is checked in for tomorrow's flight (the replacement server's DRP135); a push
 * about the flight, tapped, opens the trip assistant on the baggage drop card, whose baggage dimensions button opens the
 * hand baggage dimensions page.
 */
@RunWith(RobolectricTestRunner::class)
class BaggageDimensionsFragmentTest {

    @Test
    fun baggageDropCardOpensTheBaggageDimensionsPage() {
        val activity = startFromGateChangePush("DRP135", "Jan", "Roth")
        val card = waitFor {
            (activity.shownScreen() as? LorvaToFragment)?.childFragmentManager?.fragments?.filterIsInstance<IxbeRioCardFragment>()?.firstOrNull()
        }!!
        val button = waitFor { card.view?.findViewById<TextView>(R.id.buttonPrimaryAction)?.takeIf { it.isShown && it.text.toString() == "Baggage dimensions button" } }!!
        button.performClick()

        val page = waitFor { activity.shownScreen() as? BaggageDimensionsFragment }
        val title = waitFor { page?.view?.let(::texts)?.firstOrNull { it == "Hand baggage dimensions" } }
        assertEquals("Hand baggage dimensions", title)
    }
}
