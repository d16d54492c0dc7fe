package com.ixlelia.lhgroupapp.solleDorServicesPackage.overview

import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startFromGateChangePush
import com.ixlelia.lhgroupapp.testing.waitFor
import com.tealium.core.Tealium
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the start: a booking whose passenger flies First Class (the replacement server's FCL357), its trip assistant
 * opened by a gate change push about its flight. The assistant offers the trip's airport services package; a tap on it
 * (tracked with the passengers' HON Circle and First Class flags) opens the overview of the trip's airports.
 */
@RunWith(RobolectricTestRunner::class)
class SolleDorServicesOverviewFragmentTest {

    @Test
    fun tripAssistantsAirportServicesButtonOpensTheTripsAirports() {
        val activity = startFromGateChangePush("FCL357", "Clara", "Wolf")
        val services = activity.getString(ResourceIds.overviewTitle)
        waitFor { clickable((activity.shownScreen() as? LorvaToFragment)?.view, services) }!!.click()

        val frankfurt = waitFor { clickable(activity.shownScreen()?.view, "Frankfurt International (FRA)") }
        assertTrue(activity.shownScreen().toString(), activity.shownScreen() is SolleDorServicesOverviewFragment)
        assertNotNull(frankfurt)
        val tracked = waitFor { Tealium["EXAMPLEAPP"]?.trackedDispatches()?.lastOrNull { it.name == "click honfcl prem services text teaser" } }
        assertTrue(tracked?.payload().toString(), tracked!!.payload().values.any { "hon:false | firstClass:true" in it.toString() })
    }
}
