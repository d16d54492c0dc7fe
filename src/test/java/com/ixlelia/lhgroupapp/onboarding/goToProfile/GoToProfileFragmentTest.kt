/*
 * Uses the shared testing helpers throughout. waitFor polls until a screen or node is there,
 * shownScreen gives the current destination fragment, and clickable finds the node carrying the
 * login button's string. The skip link is found by its test tag in the carousel's semantics.
 */
package com.ixlelia.lhgroupapp.onboarding.goToProfile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment
import com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.startWithOnboardingPending
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A logged-out user who finishes the onboarding carousel gets the go-to-profile page; its login button opens the OneID login. */
@RunWith(RobolectricTestRunner::class)
class GoToProfileFragmentTest {

    @Test
    fun finishedOnboardingOffersTheLoginWhichOpensTheOneIdLogin() {
        val activity = startWithOnboardingPending()
        val carousel = waitFor { activity.shownScreen() as? CarouselFragment }!!
        // The skip link's tap finishes the carousel.
        waitFor { nodes(carousel.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "btn_secondary_text_link" } }!!.click()

        // A null from waitFor, when the page never shows, fails at !!.
        val page = waitFor { activity.shownScreen() as? GoToProfileFragment }!!
        waitFor { clickable(page.view, activity.getString(R.string.ids_login_entry_account_button)) }!!.click()
        // assertNotNull fails if the OneID login never shows.
        assertNotNull(waitFor { activity.shownScreen() as? OneIdLoginFragment })
    }
}
