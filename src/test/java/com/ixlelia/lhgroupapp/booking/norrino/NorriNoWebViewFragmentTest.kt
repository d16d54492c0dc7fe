/*
 * Opens the Book tab, sets FRA as the origin by posting the chooser's fragment result, opens the
 * destination chooser and clicks Find a destination through its semantics node. It checks the
 * finder web view's address, reads the served page, extracts the FRA - JFK message and posts it to
 * the groupapp bridge, which must lead to the booking result screen. It then replays the result's
 * form POST to check the availability page. A local waitFor with a Boolean condition is used here
 * instead of the shared helper.
 */
package com.ixlelia.lhgroupapp.booking.norrino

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
import app.airport2.LocationKind
import app.bookingresult.BookingResultFragmentArgs
import app.ui.bridge.JsBridge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.airport.AirportChooserFragment
import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment
import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: with an origin chosen, the Book tab's destination chooser offers the destination finder, whose web
 * view loads the server's destination page for that origin; a destination's booking request (posted to the `groupapp`
 * bridge) opens the web booking of that route.
 */
@RunWith(RobolectricTestRunner::class)
class NorriNoWebViewFragmentTest {

    /**
     * Waits for at most 120 s of wall time: each round idles the main looper for 100 ms of fake
     * time and sleeps 100 ms while the condition fails, so background threads can progress. On
     * timeout it returns silently, and a later cast or assertion reports the failure; the
     * condition may be evaluated twice per round.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (!condition()) Thread.sleep(100) }
        while (!condition() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aDestinationOfTheFinderOpensItsWebBooking() {
        // The chooser shows the destination finder's button with an animation, which runs on frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the flightSelect item switches to the Book tab, whose search screen is read as
        // the primary fragment after the idle.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.flightSelect
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        val search = host.primaryNavigationFragment as SearchBookingFragment
        // Posts, under the chooser's request key, the result the origin chooser would send: a
        // booking origin of FRA. With an origin set, the destination chooser offers the finder.
        search.parentFragmentManager.setFragmentResult("airportSelectionRequest",
            bundleOf("chooserType" to AirportChooserType.BOOKING_ORIGIN, "selectedAirport" to SelectedAirport("FRA", "", LocationKind.AIRPORT), "displayedName" to "FRA", "legIndex" to -1))
        ShadowLooper.idleMainLooper()
        search.requireView().findViewById<View>(R.id.text_view_booking_to).performClick()
        waitFor { host.primaryNavigationFragment is AirportChooserFragment }

        val chooser = host.primaryNavigationFragment as AirportChooserFragment
        // The chooser's first child is its Compose root; the cast fails the test if the layout
        // places something else there.
        val root = (chooser.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // Measures and lays out on each call, since Robolectric draws no frames; the unmerged
        // nodes keep a text and its clickable parent apart, and each text is paired with its node.
        fun texts() = root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.let { it to node } }
        // The button's text, its node the clickable one it belongs to.
        fun finderButton() = texts().firstOrNull { it.first.equals("Find a destination", ignoreCase = true) }?.second
            ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        waitFor { finderButton() != null }
        // The failure message lists the texts found, leaving out those containing "(", such as the
        // airport names.
        assertTrue(texts().map { it.first }.filterNot { "(" in it }.toString(), finderButton() != null)
        // The OnClick action is invoked directly on the semantics node, not through touch events.
        finderButton()!!.config[SemanticsActions.OnClick].action!!.invoke()

        fun webView() = (host.primaryNavigationFragment as? NorriNoWebViewFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as WebView?
        waitFor { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(webView()!!).lastLoadedUrl
        // The finder's address must target the destination-finder page with the chosen origin as
        // OriginCode.
        assertTrue(url, url.contains("/book-a-flight/destination-finder?") && url.contains("OriginCode=FRA"))

        // Robolectric's web view runs no scripts: the test posts the destination's message as the page's script does.
        val message = Regex("FRA - JFK <button data-message='([^']*)'").find(URL(url).readText())!!.groupValues[1]
        (shadowOf(webView()!!).getJavascriptInterface("groupapp") as JsBridge).postMessage(message)
        // Posting the message must navigate to the booking result screen.
        waitFor { host.primaryNavigationFragment is BookingResultFragment }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // The booking request arrives in the result's webDradeMex argument; the !! fails the test
        // if it is absent.
        val booking = BookingResultFragmentArgs.fromBundle((host.primaryNavigationFragment as BookingResultFragment).requireArguments()).webDradeMex!!
        assertTrue(booking.url, booking.url.endsWith("/web/booking/availability"))
        // The web view posts the request's form to its target, the availability page of the chosen route.
        val page = (URL(booking.url).openConnection() as HttpURLConnection).run {
            // Sends the request's body as a form POST, so the test fetches the page the web view
            // would be given.
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(booking.postBody!!.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        // The availability page's heading names the chosen route.
        assertTrue(page, page.contains("<h2>FRA - JFK,"))
    }
}
