package app.activedot

import android.content.Context
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.profilebadge.ProfileWithDotDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.signInWithOneId
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import profile2.AccountType

/**
 * The profile tab's dot: a TravelID Basic account stored by an earlier run becomes the replacement server's
 * frequent-flyer profile (ONEID_FFP) at sign-in; the tab shows its dot for a week, until the profile tab is opened.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveDotOnProfileTabTest {

    @Test
    fun anUpgradeToTheFrequentFlyerProfileDotsTheProfileTabUntilItIsOpened() {
        val component = (ApplicationProvider.getApplicationContext<Context>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // What an earlier run left in the secure store: a Basic account, read as the app starts.
        component.profileDataStore.updateAccountType(AccountType.ONEID_BASIC).blockingAwait()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val profileTab = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu.findItem(R.id.bottom_nav_profile)

        activity.signInWithOneId()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitFor { (navController.currentDestination?.id == R.id.bottom_nav_profile).takeIf { it } }

        // The upgrade stores the dot's end: a week ahead on the app's clock, in milliseconds.
        val expiry = waitFor { runBlocking { component.expiredRequestBodyCleaner.observeExpirationTimes().first() }.takeIf { it > 0 } }!!
        val ahead = expiry - System.currentTimeMillis()
        assertTrue("the dot ends $ahead ms ahead", ahead in TimeUnit.DAYS.toMillis(7) - 600_000..TimeUnit.DAYS.toMillis(7))

        // The tab checks its dot as the app comes back to the front.
        controller.pause().resume()
        waitFor { profileTab.icon as? ProfileWithDotDrawable }!!

        // Opening the profile tab (from another tab) clears it.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.search
        waitFor { (navController.currentDestination?.id == R.id.search).takeIf { it } }
        tabs.selectedItemId = R.id.bottom_nav_profile
        waitFor { (profileTab.icon !is ProfileWithDotDrawable).takeIf { it } }!!
    }
}
