/*
 * Launches MainActivity twice. The first run accepts all privacy settings on the initial consent
 * screen and is then destroyed. The second run is a cold start with an ACTION_VIEW intent for the
 * app's own scheme and the myFlights host, and the nav host's primary fragment must then be
 * AllFlightsFragment rather than the consent screen.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the start: the app opened by its own link (a cold start with the link as the intent's data) shows the linked screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {

    @Test
    fun coldStartWithTheMyFlightsLinkShowsAllFlights() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // A fresh start shows PrivacySettingsInitialFragment as the primary navigation fragment;
        // the cast fails the test if another screen is shown instead.
        val firstHost = first.get().supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (firstHost.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        first.pause().stop().destroy()

        // The scheme comes from the app's resources, so the link matches whatever
        // setting_deeplink_scheme holds.
        val scheme = first.get().getString(R.string.setting_deeplink_scheme)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://myFlights"))).setup().get()
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AllFlightsFragment)
    }
}
