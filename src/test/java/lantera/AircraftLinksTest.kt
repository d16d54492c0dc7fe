package lantera

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.aircraft.ui.Aircraft
import app.aircraft.ui.AircraftUiModel
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.rotations.RotationsFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import cysatix.CysaTixSearchUiModel
import designsystem.GroupAppTheme
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's FCL357 (LH400 FRA → JFK tomorrow, a flight with onboard Wi-Fi) on All flights; its card
 * opens the flight details, whose leg card lists the aircraft's links; the Wi-Fi link opens the onboard Wi-Fi page, and
 * the rotations link the aircraft's inbound flight (the server's previousFlight of LH400: LH401 from New York, today).
 */
@RunWith(RobolectricTestRunner::class)
class AircraftLinksTest {

    @Test
    fun legCardsWifiAndRotationsLinksOpenTheirScreens() {
        // Frames at a display's 60 Hz: the rotations screen's looping loading animation asks for every frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("FCL357", "Clara", "Wolf")
        waitFor { clickable(laidOut(activity.findViewById<View>(R.id.allFlightsContent)), "JFK") }!!.click()
        val wifi = activity.getString(R.string.connectivityHubScreen_sections_link_chinoSky)
        waitFor { (activity.shownScreen() as? FlightDetailFragment)?.let { clickable(laidOut(it.view), wifi) } }!!.click()

        val url = waitFor {
            (activity.shownScreen() as? SubPageFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
                ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(url, url!!.endsWith("/onboard/wifi.solo_continue"))
        assertTrue(URL(url).readText().contains("<h1>Wi-Fi on board</h1>"))

        activity.onBackPressedDispatcher.onBackPressed()
        val rotations = activity.getString(R.string.travelHub_connectivity_deeplink)
        waitFor { (activity.shownScreen() as? FlightDetailFragment)?.let { clickable(laidOut(it.view), rotations) } }!!.click()
        val shown = waitFor { (activity.shownScreen() as? RotationsFragment)?.let { texts(laidOut(it.requireView())) }?.takeIf { "LH401" in it } }
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        assertTrue(activity.shownScreen().toString(), shown != null)
    }

    /** With the Wi-Fi and the entertainment link shown, a screen reader is offered each link as an action of its own. */
    @Test
    fun everyShownLinkIsAnAccessibilityAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val links = LanteRaUiModel(false, true, "", "", true, "", CysaTixSearchUiModel(false, false, false))
        activity.setContent { GroupAppTheme { Aircraft(AircraftUiModel("Aircraft", "A350", links)) {} } }
        ShadowLooper.idleMainLooper()
        val actions = nodes(laidOut(activity.findViewById<View>(android.R.id.content)))
            .flatMap { it.config.getOrNull(SemanticsActions.CustomActions).orEmpty() }.map { it.label }
        assertEquals(listOf(activity.getString(ResourceIds.action_wifi), activity.getString(ResourceIds.action_inflight_entertainment)), actions)
    }
}
