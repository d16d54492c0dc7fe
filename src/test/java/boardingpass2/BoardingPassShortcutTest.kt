package boardingpass2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.recyclerview.widget.RecyclerView
import app.shortcut2.ShortcutId
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.addBooking
import androidx.navigation.fragment.NavHostFragment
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
 * From the start: a booking retrieved by its code whose trip's next flight has boarding passes (the replacement server's,
 * downloaded by the sync that follows) gets the launcher shortcut to them: the app's boarding-pass link with the bound,
 * the flight and the number of passes on the bound, which opens the boarding-pass screen of that flight: its stored pass page,
 * shown in the pass's row once its web view has loaded it.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassShortcutTest {

    @Test
    fun tripWithBoardingPassesGetsItsShortcut() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        activity.addBooking("XYZ789", "Max", "Weber")

        fun shortcut() = ShortcutManagerCompat.getDynamicShortcuts(activity).firstOrNull { it.id == ShortcutId.BOARDING_PASS.id }
        val deadline = System.currentTimeMillis() + 120_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); if (shortcut() == null) Thread.sleep(100) }
        while (shortcut() == null && System.currentTimeMillis() < deadline)
        // Then the screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // Both of the trip's flights (LH100, LH2034) have a pass; the shortcut is for the next one.
        val link = shortcut()!!.intents.last().dataString!!
        assertTrue(link, Regex("service://shortcutBoardingPass\\?boundId=[^&]+&flightId=[^&]+&n=2").matches(link) && "null" !in link)

        // Tapped, the shortcut opens the boarding passes of that bound and flight.
        val tapped = shortcut()!!.intents.last()
        first.pause().stop().destroy()
        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        ShadowLooper.idleMainLooper()
        val navController = (opened.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        val entry = navController.currentBackStack.value.last { it.destination.id == R.id.lorvato_boarding_pass_fragment }
        val args = BoardingPassGridFragmentArgs.fromBundle(entry.arguments!!)
        assertEquals(link, "service://shortcutBoardingPass?boundId=${args.boundId}&flightId=${args.flightId}&n=2")
        assertEquals(FragmentWayOfEntry.SHORTCUT_BOARDING_PASS, args.wayOfEntry)

        // The screen shows the pass stored for the flight: its page, as the server's pass page (LH100, Max Weber).
        fun pages() = webViews(opened.window.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
        val loaded = System.currentTimeMillis() + 120_000
        while (pages().none { "LH100" in it } && System.currentTimeMillis() < loaded) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        assertTrue(pages().toString(), pages().any { "LH100" in it && "Max Weber" in it })
        // The page loads in a hidden web view; once loaded (Robolectric has no web engine: its client is told), the pass's row shows it.
        val page = webViews(opened.window.decorView).first { "LH100" in shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertEquals(View.INVISIBLE, page.visibility)
        shadowOf(page).webViewClient.onPageFinished(page, "about:blank")
        val inRow = System.currentTimeMillis() + 120_000
        while (page.parent?.parent?.parent !is RecyclerView && System.currentTimeMillis() < inRow) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        assertTrue(page.parent?.parent?.parent is RecyclerView)
        assertEquals(View.VISIBLE, page.visibility)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
