package app.bravolio

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.belveLio.BelveLioFragment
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
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        waitFor { clickable(activity.findViewById(R.id.allFlightsContent), activity.getString(R.string.all_flights_add_booking)) }!!.click()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("BAG321")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Anna")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Berg")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()
        waitFor {
            activity.findViewById<View>(R.id.allFlightsContent)?.let { nodes(it) }?.lastOrNull { node ->
                SemanticsActions.OnClick in node.config && all(node).any { it.config.getOrNull(SemanticsProperties.TestTag) == "past_flight_card" }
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

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun <T> waitFor(get: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 120_000
        var value = get()
        while (value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            value = get() ?: run { Thread.sleep(100); get() }
        }
        return value
    }

    private fun clickable(view: View?, text: String) = view?.let { nodes(it) }
        ?.lastOrNull { SemanticsActions.OnClick in it.config && texts(it).any { t -> text in t } }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
