/*
 * Starts MainActivity on a fresh install and checks its first navigation. The nav host opens on
 * privacy consent with the bottom navigation hidden, and accepting all reveals its five tabs.
 * Selecting the menu tab shows the More menu. Each check reads the current screen as the nav
 * host's primaryNavigationFragment after idling the main looper, so queued navigation has run.
 */
package com.ixlelia.lhgroupapp

import android.view.View
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's start: AppApplication (from the manifest), then MainActivity through the component's wiring. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun freshInstallAsksForConsentThenShowsTheBottomNavigation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(R.id.privacySettingsDestination, navController.currentDestination?.id)
        // The bar is INVISIBLE, not GONE, so it keeps its place in the layout while consent is
        // asked.
        assertEquals(View.INVISIBLE, bottomNav.visibility)

        val privacyScreen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as PrivacySettingsInitialFragment
        privacyScreen.onAcceptAllClicked()
        ShadowLooper.idleMainLooper()

        assertEquals(5, bottomNav.menu.size())
        assertEquals(View.VISIBLE, bottomNav.visibility)
    }

    @Test
    fun moreTabOpensTheMoreMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)

        // Setting selectedItemId runs the bar's item-selected handling, as a tap on the tab would.
        // The navigation it starts completes only once the looper idles.
        bottomNav.selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        assertEquals(MoreMenuFragment::class.java, screen?.javaClass)
    }
}
