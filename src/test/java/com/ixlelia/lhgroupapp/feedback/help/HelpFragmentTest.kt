package com.ixlelia.lhgroupapp.feedback.help

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.belveLio.BelveLioFragment
import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.subtree
import com.ixlelia.lhgroupapp.testing.waitFor
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: a booking's flight details link to its baggage screen, whose help button opens the help page of
 * the booking (the nav graph's `dest_help`). It loads the help web page for the app's country and language from the
 * replacement server; its contact button opens the help centre for the booking, its close button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @Test
    fun baggageScreensHelpButtonOpensTheBookingsHelpPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.addBooking("XYZ789", "Max", "Weber")
        waitFor { clickable(laidOut(activity.findViewById<android.view.View>(R.id.allFlightsContent)), "HAM") }!!.click()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view
        waitFor { clickable(screen(), activity.getString(R.string.baggage_details)) }!!.click()
        val label = activity.getString(R.string.ids_action_label_need_help)
        val boundId = waitFor { host.childFragmentManager.primaryNavigationFragment as? BelveLioFragment }!!.requireArguments().getString("boundId")
        waitFor { screen()?.let { nodes(it) }?.lastOrNull { n -> SemanticsActions.OnClick in n.config && subtree(n).any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } } }!!.click()

        fun help() = host.childFragmentManager.primaryNavigationFragment as? HelpFragment
        val url = waitFor { help()?.view?.let { shadowOf(it.findViewById<android.webkit.WebView>(R.id.help_web_view)).lastLoadedUrl } }
        assertEquals(boundId, host.navController.currentBackStackEntry!!.arguments!!.getString("bookingId"))
        assertTrue(url, url!!.startsWith(System.getProperty("server")!!) && url.endsWith("/en/help"))
        assertTrue(URL(url).readText().contains("<h1>Help</h1>"))

        // Its contact button opens the help centre for the booking; back on the page, its close button leaves it.
        help()!!.requireView().findViewById<android.view.View>(R.id.help_contact).performClick()
        assertTrue(waitFor { host.childFragmentManager.primaryNavigationFragment as? HelpCenterFragment } != null)
        assertEquals(boundId, host.navController.currentBackStackEntry!!.arguments!!.getString("boundId"))
        host.navController.popBackStack()
        waitFor { help() }!!.requireView().findViewById<android.view.View>(R.id.help_close).performClick()
        assertTrue(waitFor { (host.navController.currentDestination?.id != R.id.dest_help).takeIf { it } } == true)
    }
}
