package com.ixlelia.lhgroupapp.airport.lounge

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import app.config2.FeatureFlag
import app.config2.FeatureFlags
import app.destination2.NavigationEvent
import app.resources3.ResourceIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.solleDorServicesPackage.details.SolleDorServicesDetailsFragment
import com.ixlelia.lhgroupapp.solleDorServicesPackage.overview.SolleDorServicesOverviewFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * A retrieved booking's airport services (NavigationEvent.NavigationEventToSolleDorFlow, as the trip assistant sends it):
 * the overview lists the trip's airports (FRA, MUC, HAM); Frankfurt's details list the personal assistant services the
 * replacement server's airport data gives LH there, and, with the departure lounge finder switched on in the remote
 * config, its departure lounges link (AirportDestination.OpenIataCodeAction) opens Frankfurt's lounges (LoungeListFragment)
 * with the "HON / First only" filter. At noon, "Open now" leaves out the First Class lounge (open 06:00-10:00); a tap on
 * a lounge opens its details (LoungeDetailsFragment): location, opening hours for each weekday, facilities.
 */
@RunWith(RobolectricTestRunner::class)
class LoungeListFragmentTest {

    @Test
    fun airportServicesLoungeLinkListsTheAirportsLoungesOpenNowLeavesOutTheClosedOneAndALoungeOpensItsDetails() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val flag = FeatureFlag.DEPARTURE_LOUNGE_FINDER_ENABLED.firebaseKey
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (flag to true))
        fun screen() = activity.shownScreen()
        // Lays the composition out first (Robolectric draws no frames that would), so that the lists' items are placed.
        fun texts() = screen()?.view?.let { ((it as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest(); texts(it) }.orEmpty()

        activity.addBooking("XYZ789", "Max", "Weber")
        // The stored trip, read again each time: the start's master-data refresh (the airports' services) may end after the sync.
        val bound = waitFor {
            app.boundRepository.refreshTrips().andThen(app.boundRepository.observeTrips()).blockingFirst().firstOrNull { it.tripPnr == "XYZ789" }
                ?.takeIf { it.flightBookings.first().flight.departureAirport.solleDorServices != null && runBlocking { app.loungeDao.hasLounges() } }
        }!!
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean(flag).takeIf { it } }
        activity.globalNavigator.navigate(NavigationEvent.NavigationEventToSolleDorFlow(bound.id))
        val frankfurt = waitFor { clickable(screen()?.view, "Frankfurt International (FRA)") }!!
        assertTrue(texts().toString(), screen() is SolleDorServicesOverviewFragment && "Munich International (MUC)" in texts())
        frankfurt.click()

        val lounges = activity.getString(ResourceIds.departureServicesCta)
        waitFor { clickable(screen()?.view, lounges) }
        assertTrue(screen().toString(), screen() is SolleDorServicesDetailsFragment)
        assertTrue(texts().toString(), listOf("Escort to the lounge", "Departure from the First Class Lounge").all { it in texts() })
        clickable(screen()?.view, lounges)!!.click()

        waitFor { ("First Class Lounge B" in texts()).takeIf { it } }
        assertTrue(screen().toString(), screen() is LoungeListFragment)
        // The list's first lounges (sorted by name) in the small test window.
        assertTrue(texts().toString(), listOf("Business Lounge A26", "First Class Lounge B", "HON / First only").all { it in texts() } && texts().any { it.startsWith("Frankfurt") })

        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(LocalTime(12, 0)).millis)
        try {
            clickable(screen()?.view, "Open now")!!.click()
            waitFor { ("First Class Lounge B" !in texts()).takeIf { it } }
            assertTrue(texts().toString(), "First Class Lounge B" !in texts() && "Business Lounge A26" in texts() && "Senator Lounge Z" in texts())

            clickable(screen()?.view, "Business Lounge A26")!!.click()
            waitFor { ("Opening hours" in texts()).takeIf { it } }
            assertTrue(screen().toString(), screen() is LoungeDetailsFragment)
            val wifi = activity.getString(ResourceIds.facilityWifi)
            assertTrue(texts().toString(), listOf("Business Lounge A26", "Terminal 1, Concourse A, gate A26", wifi).all { it in texts() })
            assertTrue(texts().toString(), texts().count { "5:30" in it } == 7)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
