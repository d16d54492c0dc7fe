package app.oneid.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.Navigation
import app.destination2.NavigationEvent
import app.ui.bridge.JsBridge
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.waitFor
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in member's account page in the web page screen: when the page says on its `groupapp` bridge that the
 * profile was deleted (OneIdMessageBridge: AirEMProfileDeleted), the app logs the member out and leaves the page.
 */
@RunWith(RobolectricTestRunner::class)
class OneIdAccountPageTest {

    /** The signed-in app's background work may still fail while the harness tears the app down (see OneIdLoginFragmentTest). */
    @After
    fun logLateBackgroundFailures() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("After the test, in ${thread.name}: $error") }
    }

    @Test
    fun profileDeletedMessageLogsTheMemberOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val auth = ((activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).authStateStream
        activity.signInWithOneId()
        // The sign-in ends on the profile tab; the page opens from there.
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitFor { (auth.isProfile() && navController.currentDestination?.id == R.id.bottom_nav_profile).takeIf { it } }!!

        activity.navigator().navigate(NavigationEvent.Webview(System.getProperty("server") + "/web/de/en/extra-services/upgrades.solo_continue"))
        val page = waitFor { (activity.shownScreen() as? SubPageFragment)?.view?.let(::webViews)?.firstOrNull { shadowOf(it).lastLoadedUrl != null } }!!
        (shadowOf(page).getJavascriptInterface("groupapp") as JsBridge).postMessage("""{"type":"AirEMProfileDeleted"}""")

        assertTrue(waitFor { auth.isUnauthenticated().takeIf { it } } == true)
        assertTrue(waitFor { (activity.shownScreen() !is SubPageFragment).takeIf { it } } == true)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
