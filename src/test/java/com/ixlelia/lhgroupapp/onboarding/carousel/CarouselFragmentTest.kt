/*
 * Starts the app with the onboarding pending and presses the carousel's Compose buttons by test
 * tag through the Compose root's semantics tree. It then checks the ViewPager2 page, the next
 * screen and the app component's flag store. Each click drains the main looper, so navigation has
 * happened before the assertions.
 */
package com.ixlelia.lhgroupapp.onboarding.carousel

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.onboarding.goToProfile.GoToProfileFragment
import com.ixlelia.lhgroupapp.testing.startWithOnboardingPending
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** With the onboarding still to be shown, the start opens the carousel; next pages on, skip finishes it and leads a logged-out user to the go-to-profile page. */
@RunWith(RobolectricTestRunner::class)
class CarouselFragmentTest {

    @Test
    fun pendingOnboardingOpensTheCarouselAtTheStartAndSkipLeadsToGoToProfile() {
        val activity = startWithOnboardingPending()
        // The Hilt component gives access to the app's singletons, here the flag store checked at
        // the end.
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The cast fails the test if another screen is shown.
        val view = (screen(activity) as CarouselFragment).requireView()
        // The ComposeView's first child is its Compose root, which exposes semantics and layout
        // for tests.
        val root = view.findViewById<ViewGroup>(R.id.compose_view).getChildAt(0) as RootForTest
        click(root, "btn_primary")
        // Next moves the pager from page 0 to page 1.
        assertEquals(1, view.findViewById<ViewPager2>(R.id.carousel_view_pager).currentItem)

        click(root, "btn_secondary_text_link")
        assertEquals(GoToProfileFragment::class.java, screen(activity).javaClass)
        // Skipping also leaves the flag store's isExpanded false.
        assertFalse(app.flagStore.isExpanded())
    }

    private fun click(root: RootForTest, tag: String) {
        // Measure and layout come first, so the semantics nodes reflect the current content.
        root.measureAndLayoutForTest()
        // Merged semantics put a button's tag and click action on one node; first() throws if no
        // node has the tag, and !! throws if the action is null.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Up to five seconds of queued main-thread work, including the click's navigation.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /**
     * The nav host's primary navigation fragment is the destination shown; each !! fails if there
     * is no host or no fragment.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
