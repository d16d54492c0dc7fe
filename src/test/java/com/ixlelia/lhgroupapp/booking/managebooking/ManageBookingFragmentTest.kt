/*
 * Starts the app, accepts the privacy consent and delivers the managemybooking deep link for
 * XYZ789. It waits for the web view in the manage-booking screen's container to record a loaded
 * address, checks that the address is the server's manage page for that booking, and then fetches
 * the address itself to check the page's heading.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.FrameLayout
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app's `managemybooking` link (a PMA offer's tap) opens the booking's manage page in the manage-booking screen's web view. */
@RunWith(RobolectricTestRunner::class)
class ManageBookingFragmentTest {

    @Test
    fun theManageMyBookingLinkLoadsTheBookingsManagePage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        (activity.shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${activity.getString(R.string.setting_deeplink_scheme)}://managemybooking?tripPnr=XYZ789&pmaState=OFFERED")))

        // The manage page's address comes from the view model's lookup, answered on the main thread.
        val url = waitFor {
            ((activity.shownScreen() as? ManageBookingFragment)?.view?.findViewById<FrameLayout>(R.id.app_web_view_container)?.getChildAt(0) as WebView?)
                ?.let { shadowOf(it).lastLoadedUrl }
        }!!
        // Lets pending work settle for five seconds of fake time, so nothing stays queued for the
        // next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The server's base address comes from the server system property; the !! fails the test
        // if that property is unset.
        assertTrue(url, url.startsWith(System.getProperty("server")!! + "/web/booking/manage?pnr=XYZ789"))
        // Robolectric's web view only records the address, so the page's content is checked by a
        // direct HTTP GET from the test thread.
        val html = URL(url).readText()
        assertTrue(html, html.contains("<h1>Manage booking XYZ789</h1>"))
    }
}
