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
 * The Wi-Fi link of a flight-status result whose flight has onboard Wi-Fi (the replacement server's LH400) opens
 * the onboard Wi-Fi page in the web page screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardWifiPageTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (!done()) Thread.sleep(100) } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun wifiLinkOpensTheOnboardWifiPage() {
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

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        val linkText = activity.getString(R.string.connectivityHubScreen_sections_link_chinoSky)
        fun wifiLink() = (host.primaryNavigationFragment as? FlightStatusSingleResultFragment)
            ?.let { ((it.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.semanticsOwner }
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == linkText } }
            ?.config?.getOrNull(SemanticsActions.OnClick)?.action
        waitFor { wifiLink() != null }
        wifiLink()!!.invoke()

        fun loaded() = (host.primaryNavigationFragment as? SubPageFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
            ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        waitFor { loaded() != null }
        // Then the screens settle, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val url = loaded()
        assertTrue(url, url!!.startsWith(System.getProperty("server")!!) && url.endsWith("/onboard/wifi.solo_continue"))
        assertTrue(URL(url).readText().contains("<h1>Wi-Fi on board</h1>"))
    }
}
