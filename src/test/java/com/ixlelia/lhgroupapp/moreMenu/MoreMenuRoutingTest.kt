/*
 * Starts like the More tab test, then taps the sub-entry "Menu upgrade". The result is read from
 * the NavController: the current destination must be dest_sub_page, and its "URL" argument must
 * end with the upgrades path.
 */
package com.ixlelia.lhgroupapp.moreMenu

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tap on a more-menu sub-entry, from the app's start through the component's wiring, opens its web page. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuRoutingTest {

    @Test
    fun upgradeEntryOpensTheUpgradesWebPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MoreMenuFragment
        val list = screen.binding.moreMenuList.getChildAt(0) as RootForTest
        fun shown(): Map<String, SemanticsNode> = list.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { it.joinToString() to node } }.toMap()
        shown().getValue("Extra services").config[SemanticsActions.OnClick].action!!.invoke()
        // The expanded topic's entries come with a later frame.
        val deadline = System.currentTimeMillis() + 120_000
        // Polls in 100 ms steps, laying out the list each time so new rows enter the semantics
        // tree. It stops once the entry appears or after two minutes; if the entry never appears,
        // getValue below throws.
        do { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); list.measureAndLayoutForTest() } while ("Menu upgrade" !in shown() && System.currentTimeMillis() < deadline)

        shown().getValue("Menu upgrade").config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The NavController, found through the nav host view, holds the destination the tap
        // reached.
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        assertEquals(R.id.dest_sub_page, navController.currentDestination?.id)
        val url = navController.currentBackStackEntry?.arguments?.getString("URL")
        // The URL is the failure message, so a mismatch shows it. A missing argument ends in a
        // null-pointer error at url!!.
        assertTrue(url, url!!.endsWith("/extra-services/upgrades.solo_continue"))
    }
}
