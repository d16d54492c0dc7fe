package com.ixlelia.lhgroupapp.draneFen.page

import app.config2.FeatureFlag
import app.config2.FeatureFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With the remote config's what's-new view on, the More menu leads with its titled entry, "What's new"; a tap on it
 * (ActionRouter, MoreMenuFragment.navigateBack) opens the server-driven page screen, which shows the page the
 * replacement server computes for the app's version 1.0.0: its title, texts, picture, offer box and button.
 */
@RunWith(RobolectricTestRunner::class)
class DraneFenPageFragmentTest {

    /** The remote config stand-in is one per JVM: later tests start from its own empty defaults again. */
    @After
    fun forgetDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun whatsNewShowsThePageComponents() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val flag = FeatureFlag.WHATS_NEW_VIEW_ENABLED.firebaseKey
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (flag to true))
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean(flag).takeIf { it } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        waitFor { clickable((activity.shownScreen() as? MoreMenuFragment)?.view, "What's new") }!!.click()

        val page = waitFor { (activity.shownScreen() as? DraneFenPageFragment)?.view?.takeIf { "Help and contact" in texts(it) } }
        val shown = page?.let(::texts).orEmpty()
        listOf(
            "New in this version", "Your boarding pass on the start screen",
            "Once you are checked in, your boarding pass opens with one tap from the start screen.",
            "See which lounges are open now and who they admit.", "Wi-Fi on board",
        ).forEach { assertTrue(shown.toString(), it in shown) }
        assertTrue(shown.toString(), "Flight status at a glance" !in shown)
        assertNotNull(clickable(page, "Help and contact"))
    }
}
