package app.bravolio

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.fragment.NavHostFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.belveLio.BelveLioFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.subtree
import com.ixlelia.lhgroupapp.testing.waitFor
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: the replacement server's BAG321 (two flown flights, a checked bag on the first, delayed baggage reporting
 * available) on All flights, its flight details, the baggage screen; its report button opens the delayed baggage
 * report, where the ticked bag's report opens the report page the view model's URL names, with the bag's tag number.
 */
@RunWith(RobolectricTestRunner::class)
class BravoLioFragmentTest {

    @Test
    fun tickedBagOpensTheReportPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("BAG321", "Anna", "Berg")
        waitFor {
            activity.findViewById<View>(R.id.allFlightsContent)?.let { nodes(laidOut(it)) }?.lastOrNull { node ->
                SemanticsActions.OnClick in node.config && subtree(node).any { it.config.getOrNull(SemanticsProperties.TestTag) == "past_flight_card" }
            }
        }!!.click()

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun primary() = host.childFragmentManager.primaryNavigationFragment
        fun screen() = primary()?.view
        val report = activity.getString(R.string.ids_baggage_details_report_button)
        waitFor { clickable(screen(), activity.getString(R.string.baggage_details)) }!!.click()
        waitFor { (primary() as? BelveLioFragment)?.let { clickable(screen(), report) } }!!.click()
        waitFor { (primary() as? BravoLioFragment)?.let { clickable(screen(), "0220654321") } }!!.click()
        // The tick reaches the view model's state off the main thread: wait for it before the report.
        waitFor { clickable(screen(), "0220654321")?.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }!!
        waitFor { (primary() as? BravoLioFragment)?.let { clickable(screen(), report) } }!!.click()
        val url = waitFor {
            (primary() as? SubPageFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)
                ?.getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl }
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(url, url!!.contains("/extra-services/baggage/delayed-baggage-report.solo_continue?") &&
            url.contains("bookingCode=BAG321") && url.contains("bagTags=0220654321"))
        assertTrue(URL(url).readText().contains("<h1>Report delayed baggage</h1>"))
    }
}
