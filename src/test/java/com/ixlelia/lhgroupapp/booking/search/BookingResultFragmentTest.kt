package com.ixlelia.lhgroupapp.booking.search

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.airport2.LocationKind
import app.ui.bridge.JsBridge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A flight search of the Book tab opens the booking result screen, whose web view loads the booking page the server
 * resolves for it; the page's messages to the app's `groupapp` bridge drive the flow.
 */
@RunWith(RobolectricTestRunner::class)
class BookingResultFragmentTest {

    /** A one-way search (the trip type's one-way button) asks for the page of its one leg. */
    @Test
    fun aSearchLoadsTheServersBookingPage() {
        val (url) = searchFraToJfk(oneWay = true)
        assertTrue(url, url.startsWith(System.getProperty("server")!! + "/web/booking/availability?origin0=FRA&destination0=JFK"))
        assertFalse(url, "origin1=" in url)
        val html = URL(url).readText()
        assertTrue(html, html.contains("<h2>FRA - JFK,"))
    }

    /** A multi-stop search (the trip type's multi-stop button: FRA - JFK, then the next flight on to MUC) asks for the page of both legs. */
    @Test
    fun aMultiStopSearchLoadsThePageOfItsLegs() {
        val (url) = searchFraToJfk(onToMuc = true)
        assertTrue(url, Regex("origin0=FRA&destination0=JFK&date0=[^&]+&origin1=JFK&destination1=MUC&date1=").containsMatchIn(url))
    }

    /** The page's "New search" posts the flow's end: on the availability page the flow closes without asking, back to the search. */
    @Test
    fun theBookingPagesNewSearchClosesTheFlow() {
        val (url, webView, host) = searchFraToJfk()
        // Robolectric's web view runs no scripts: the test posts the button's message as the page's script does.
        val message = Regex("id=\"new-search\" data-message='([^']*)'").find(URL(url).readText())!!.groupValues[1]
        (shadowOf(webView).getJavascriptInterface("groupapp") as JsBridge).postMessage(message)
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (host.primaryNavigationFragment !is SearchBookingFragment) Thread.sleep(100) }
        while (host.primaryNavigationFragment !is SearchBookingFragment && System.currentTimeMillis() < deadline)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(host.primaryNavigationFragment.toString(), host.primaryNavigationFragment is SearchBookingFragment)
    }

    /**
     * The page's booking confirmation (`RefXBookingConfirmed`: the booked code and names) opens the booking's retrieval
     * with them (`NavigationEvent.BookingDetails`), which logs the booking in: All flights then lists it.
     */
    @Test
    fun aConfirmedBookingIsRetrievedAndListedInAllFlights() {
        val (_, webView, host) = searchFraToJfk()
        val activity = host.primaryNavigationFragment!!.requireActivity() as MainActivity
        (shadowOf(webView).getJavascriptInterface("groupapp") as JsBridge)
            .postMessage("""{"type":"RefXBookingConfirmed","pnr":"XYZ789","firstName":"Max","lastName":"Weber"}""")
        waitFor { (host.primaryNavigationFragment !is BookingResultFragment).takeIf { it } }!!
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { activity.findViewById<View>(R.id.allFlightsContent)?.let { texts(laidOut(it)) }?.takeIf { "XYZ789" in it } }
            ?: error("All flights shows ${activity.findViewById<View>(R.id.allFlightsContent)?.let(::texts)}")
    }

    /**
     * Searches FRA - JFK (a return trip, the form's default, or [oneWay], or multi-stop [onToMuc]) from the start; the booking
     * page's address and the web view once it is loaded, and the screens' fragment manager.
     */
    private fun searchFraToJfk(oneWay: Boolean = false, onToMuc: Boolean = false): Triple<String, WebView, FragmentManager> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        val search = host.primaryNavigationFragment as SearchBookingFragment
        val form = search.requireView()
        if (onToMuc) form.findViewById<View>(R.id.multiStopTripType).performClick()
        ShadowLooper.idleMainLooper()
        // The airports arrive as the airport chooser sends its result back (AirportChooserFragment.sendSelectionResult), a multi-stop leg's with its index.
        fun choose(type: AirportChooserType, code: String, leg: Int) = search.parentFragmentManager.setFragmentResult("airportSelectionRequest",
            bundleOf("chooserType" to type, "selectedAirport" to SelectedAirport(code, "", LocationKind.AIRPORT), "displayedName" to code, "legIndex" to leg))
        choose(AirportChooserType.BOOKING_ORIGIN, "FRA", if (onToMuc) 0 else -1)
        choose(AirportChooserType.BOOKING_DESTINATION, "JFK", if (onToMuc) 0 else -1)
        if (onToMuc) {
            // The next flight starts where the first one ends; the form shows both legs.
            form.findViewById<View>(R.id.button_add_next_flight).performClick()
            choose(AirportChooserType.BOOKING_DESTINATION, "MUC", 1)
            waitFor { texts(form.findViewById(R.id.layout_multistop)).takeIf { "MUC" in it } } ?: error(texts(form.findViewById(R.id.layout_multistop)))
        }
        if (oneWay) form.findViewById<View>(R.id.oneWayTripType).performClick()
        ShadowLooper.idleMainLooper()
        (form.findViewById<ViewGroup>(R.id.compose_view_award_toggle).getChildAt(0) as RootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "ids_search_button" }.config[SemanticsActions.OnClick].action!!.invoke()

        // The page is loaded once the booking service, called on a background scheduler, has answered on the main thread.
        fun webView() = (host.primaryNavigationFragment as? BookingResultFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as WebView?
        fun loaded() = webView()?.let { shadowOf(it).lastLoadedUrl }
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (loaded() == null) Thread.sleep(100) }
        while (loaded() == null && System.currentTimeMillis() < deadline)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        return Triple(loaded()!!, webView()!!, host)
    }
}
