package com.ixlelia.lhgroupapp.flightstatus.results.singleResult

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.flightsearch.FlightSearchType
import app.flightstatus.FlightStatusIds
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByNumberCriteria
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import flightsearch.FlightSearchEvent
import flightsearch.FlightStatusSearchViewModel
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * A flight status search by number from the search screen (the shortcut's destination) finds one
 * flight on the replacement server and opens its single result: the flight's card and Book now. The flight has
 * onboard Wi-Fi: its Wi-Fi link opens the onboard Wi-Fi page in the web page screen (in the same test: a second
 * test after this Compose screen in the same JVM never gets its frames).
 */
@RunWith(RobolectricTestRunner::class)
class FlightStatusSingleResultFragmentTest {

    @Test
    fun searchByNumberOpensTheFlightsCard() {
        // Frames at a display's 60 Hz: while the card loads, the loading animation asks for every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(FlightStatusIds.shortcut)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val search = ViewModelProvider(activity)[FlightStatusSearchViewModel::class.java]
        search.sendUiEvent(
            FlightSearchEvent.SetSearchCriteria(
                FlightStatusSearchCriteria(
                    byNumberCriteria = SearchByNumberCriteria(marketingAirlineIata = "LH", flightNumber = "400", date = LocalDate.now()),
                    searchType = FlightSearchType.BY_NUMBER,
                )
            )
        )
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        search.sendUiEvent(FlightSearchEvent.ValidateAndSearch)

        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        fun texts() = ((screen()?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = false)
            ?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.orEmpty()
        // The search answers on the network thread: wait for the result screen up to two minutes.
        val deadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if ("LH400" !in texts()) Thread.sleep(100)
        } while (("LH400" !in texts()) && System.currentTimeMillis() < deadline)
        // Then the screen settles as long as before (animations end, no frame is left pending for the next test).
        ShadowLooper.idleMainLooper(8000, TimeUnit.MILLISECONDS)

        assertTrue(screen().toString(), screen() is FlightStatusSingleResultFragment)
        assertTrue(texts().toString(), "LH400" in texts() && "Book now" in texts())

        val linkText = activity.getString(R.string.connectivityHubScreen_sections_link_chinoSky)
        ((screen()?.view as? ViewGroup)?.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == linkText } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fun loaded() = (screen() as? SubPageFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
            ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        val pageDeadline = System.currentTimeMillis() + 120_000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (loaded() == null) Thread.sleep(100)
        } while (loaded() == null && System.currentTimeMillis() < pageDeadline)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val url = loaded()
        assertTrue(url, url!!.startsWith(System.getProperty("server")!!) && url.endsWith("/onboard/wifi.solo_continue"))
        assertTrue(URL(url).readText().contains("<h1>Wi-Fi on board</h1>"))
    }
}
