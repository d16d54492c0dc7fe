package app.checkin2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.navigation.fragment.NavHostFragment
import app.shortcut2.ShortcutId
import app.ui.bridge.JsBridge
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: a booking retrieved by its code whose next flight is in its check-in window (XYZ789: LH100 tomorrow
 * morning, LH's 30 hours) gets the launcher's check-in shortcut; tapped, it opens the check-in screen for that bound and
 * flight, whose web view loads the check-in page the replacement server names for the booking.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInShortcutTest {

    @Test
    fun checkInShortcutOpensTheBookingsCheckInPage() {
        val tapped = checkInShortcut()
        val link = tapped.dataString!!
        assertTrue(link, Regex("service://shortcutCheckIn\\?boundId=[^&]+&flightId=[^&]+").matches(link) && "null" !in link)

        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        val navController = (opened.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        waitFor { navController.currentBackStack.value.any { it.destination.id == R.id.dest_check_in } }
        val args = CheckInFragmentArgs.fromBundle(navController.currentBackStack.value.last { it.destination.id == R.id.dest_check_in }.arguments!!)
        assertEquals(link, "service://shortcutCheckIn?boundId=${args.boundId}&flightId=${args.flightId}")
        assertEquals(FragmentWayOfEntry.SHORTCUT_CHECKIN, args.wayOfEntry)

        // The page the server's check-in service names for the booking (its cis/v2/checkInUrl answer).
        fun loaded() = webViews(opened.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }
        waitFor { loaded().isNotEmpty() }
        assertTrue(loaded().toString(), "/web/checkin/XYZ789?locale=" in loaded().single())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /** A shortcut kept for a flight its bound no longer holds: the screen shows the not-yet-open error, no page. */
    @Test
    fun checkInOfAFlightTheBoundDoesNotHoldShowsTheNotYetOpenError() {
        val stale = checkInShortcut().let { it.setData(android.net.Uri.parse(it.dataString!!.replace(Regex("flightId=.*"), "flightId=LH999"))) }
        val opened = Robolectric.buildActivity(MainActivity::class.java, stale).setup().get()
        val host = opened.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.fragments.filterIsInstance<CheckInFragment>().firstOrNull()
        val title = opened.getString(R.string.ids_check_in_not_yet_open_title)
        waitFor { screen()?.errorOverlay?.title == title }
        assertEquals(title, screen()!!.errorOverlay.title)
        assertTrue(webViews(opened.window.decorView).all { shadowOf(it).lastLoadedUrl == null })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /**
     * The check-in page's document flow (ONCE) on its `groupapp` bridge: asked for the app's capabilities, the app answers the page
     * with them; at the flow's end the screen closes (after starting a sync).
     */
    @Test
    fun checkInPagesDocumentFlowGetsTheAppsCapabilitiesAndItsEndClosesTheScreen() {
        val opened = Robolectric.buildActivity(MainActivity::class.java, checkInShortcut()).setup().get()
        val navController = (opened.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        fun webView() = webViews(opened.window.decorView).singleOrNull { shadowOf(it).lastLoadedUrl != null }
        waitFor { webView() != null }
        val bridge = shadowOf(webView()!!).getJavascriptInterface("groupapp") as JsBridge

        bridge.postMessage("""{"type":"ONCECapabilitiesRequest"}""")
        waitFor { "ONCECapabilitiesResponse" in shadowOf(webView()!!).lastEvaluatedJavascript.orEmpty() }
        assertTrue(shadowOf(webView()!!).lastEvaluatedJavascript, "SCAN_DOCUMENT" in shadowOf(webView()!!).lastEvaluatedJavascript)

        bridge.postMessage("""{"type":"ONCEFlowEnd","passengers":[{"bookingReference":"XYZ789","firstName":"Max","lastName":"Weber","documentIssued":true}]}""")
        waitFor { navController.currentBackStack.value.none { it.destination.id == R.id.dest_check_in } }
        assertTrue(navController.currentBackStack.value.none { it.destination.id == R.id.dest_check_in })
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /** From the start, signs in with booking XYZ789 and returns its check-in shortcut's intent once offered. */
    private fun checkInShortcut(): android.content.Intent {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        activity.addBooking("XYZ789", "Max", "Weber")

        fun shortcut() = ShortcutManagerCompat.getDynamicShortcuts(activity).firstOrNull { it.id == ShortcutId.CHECK_IN.id }
        waitFor { shortcut() != null }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val tapped = shortcut()!!.intents.last()
        first.pause().stop().destroy()
        return tapped
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (!condition()) Thread.sleep(100) } while (!condition() && System.currentTimeMillis() < deadline)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
