package com.ixlelia.lhgroupapp.lorvato

import app.itinerary.cards.MelvaVelFragment
import com.tealium.core.Tealium
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startFromGateChangePush
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: a booking retrieved by its code; a gate change push about its first flight, tapped, opens the trip
 * assistant for the trip, titled with its flight's number and showing the card of the trip's phase (boarding: the
 * replacement server's BRD246 reports its flight's boarding open), with its contents: the flight and its gate. The shown
 * card's presenter tracks the push the screen was opened from (the analytics stand-in keeps the calls).
 */
@RunWith(RobolectricTestRunner::class)
class LorvaToFragmentTest {

    @Test
    fun gateChangePushOpensTheTripAssistant() {
        val activity = startFromGateChangePush("BRD246", "Tom", "Lang")
        fun screen() = activity.shownScreen() as? LorvaToFragment
        waitFor { screen() }
        assertEquals(LorvaToFragment::class.java, activity.shownScreen()?.javaClass)
        fun cards() = screen()?.childFragmentManager?.fragments.orEmpty()
        val title = waitFor { screen()?.view?.findViewById<android.widget.TextView>(R.id.title)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        val card = waitFor { cards().firstOrNull()?.takeIf { it.view != null } }
        // The boarding card's contents, mapped for the pager's one card: the flight number and the departure gate.
        val contents = waitFor { texts(card!!.requireView()).firstOrNull { "LH400" in it && "Z25" in it } }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val tracked = waitFor { Tealium["EXAMPLEAPP"]?.trackedDispatches()?.lastOrNull { it.name == "click gate change notification" } }

        assertEquals("LH400", title)
        assertEquals(listOf(MelvaVelFragment::class.java), cards().map { it.javaClass })
        assertEquals(MelvaVelFragment::class.java, card?.javaClass)
        assertNotNull(contents)
        assertEquals(1, screen()!!.tripComponent.cards.value?.size)
        assertEquals("FRA", tracked?.payload()?.get("bound.origin"))
    }
}
