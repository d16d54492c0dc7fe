/*
 * Starts MainActivity and accepts the consent screen. It then hands the running activity a new
 * intent carrying serialized DynamicLinkData, whose deep link is the app's own myFlights link. The
 * test polls until the nav host's primary fragment is AllFlightsFragment. Because the link is
 * resolved off the main thread, the test waits in real time rather than idling the looper once.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** From the start: a Firebase dynamic link opened while the app runs leads to the screen of the app link it carries. */
@RunWith(RobolectricTestRunner::class)
class DynamicLinkTest {

    @Test
    fun dynamicLinkCarryingTheMyFlightsLinkShowsAllFlights() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        (host.childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()

        // What Play services hands the app for a resolved short link: the link data in the intent's extra.
        val deepLink = activity.getString(R.string.setting_deeplink_scheme) + "://myFlights"
        // The data pairs the short link with the deep link it resolves to; the remaining arguments
        // are left at zero or null.
        val data = DynamicLinkData("https://lhgroup.page.link/trips", deepLink, 0, 0L, null, null)
        controller.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://lhgroup.page.link/trips"))
                .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", SafeParcelableSerializer.serializeToBytes(data))
        )

        val deadline = System.currentTimeMillis() + 120_000
        // Each round runs 100 ms of main-looper time and then sleeps 100 ms of wall time, so
        // background work can post its result. The loop ends on the expected screen or after 120
        // s; the assertion below reports which.
        while (host.childFragmentManager.primaryNavigationFragment !is AllFlightsFragment && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AllFlightsFragment)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }
}
