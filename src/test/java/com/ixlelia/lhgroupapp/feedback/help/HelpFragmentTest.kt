package com.ixlelia.lhgroupapp.feedback.help

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment
import com.ixlelia.lhgroupapp.testing.waitFor
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The help page of a booking (the nav graph's `dest_help`; nothing in this source tree navigates to it yet) loads the
 * help web page for the app's country and language from the replacement server; its contact button opens the help
 * centre for the booking, its close button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @Test
    fun helpPageLoadsTheServersHelpPageAndItsButtonsLead() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.dest_help, bundleOf("bookingId" to "PST234"))

        fun loaded() = (host.childFragmentManager.primaryNavigationFragment as? HelpFragment)?.view
            ?.let { shadowOf(it.findViewById<android.webkit.WebView>(R.id.help_web_view)).lastLoadedUrl }
        val deadline = System.currentTimeMillis() + 60_000
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } while (loaded() == null && System.currentTimeMillis() < deadline)

        val url = loaded()
        assertTrue(url, url!!.startsWith(System.getProperty("server")!!) && url.endsWith("/en/help"))
        val html = URL(url).readText()
        assertTrue(html, html.contains("<h1>Help</h1>"))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        // Its contact button opens the help centre for the booking; back on the page, its close button leaves it.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(R.id.help_contact).performClick()
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment as? HelpCenterFragment } != null)
        assertEquals("PST234", host.navController.currentBackStackEntry!!.arguments!!.getString("boundId"))
        host.navController.popBackStack()
        val help = waitFor { host.childFragmentManager.primaryNavigationFragment as? HelpFragment }!!
        help.requireView().findViewById<android.view.View>(R.id.help_close).performClick()
        assertTrue(waitFor { (host.navController.currentDestination?.id != R.id.dest_help).takeIf { it } } == true)
    }
}
