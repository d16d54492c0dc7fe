package com.ixlelia.lhgroupapp.profile.jalbelix

import app.destination2.ScreenDestination
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A bound's AI packing list: the page the replacement server's packing-list service makes for the bound, its title shown.
 */
@RunWith(RobolectricTestRunner::class)
class JalbeLixFragmentTest {

    @Test
    fun theBoundsPackingListShowsTheServersPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The packing-list teaser (the home page's, not in the tree) opens the list of the trip's bound.
        activity.navigator().navigate(ScreenDestination.JalbeLixScreen(boundId = "ABC123-FRA-JFK"))
        val page = waitFor { (activity.shownScreen() as? JalbeLixFragment)?.view }!!

        waitFor { texts(page).takeIf { "Your packing list" in it } } ?: error("the packing list shows ${texts(page)}")
    }
}
