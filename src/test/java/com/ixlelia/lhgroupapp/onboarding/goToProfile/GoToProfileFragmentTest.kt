package com.ixlelia.lhgroupapp.onboarding.goToProfile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment
import com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.nodes
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A logged-out user who finishes the onboarding carousel gets the go-to-profile page; its login button opens the OneID login. */
@RunWith(RobolectricTestRunner::class)
class GoToProfileFragmentTest {

    @Test
    fun finishedOnboardingOffersTheLoginWhichOpensTheOneIdLogin() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        (first.get().shownScreen() as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        val app = (first.get().application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        app.flagStore.setExpanded(true)
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val carousel = waitFor { activity.shownScreen() as? CarouselFragment }!!
        waitFor { nodes(carousel.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "btn_secondary_text_link" } }!!.click()

        val page = waitFor { activity.shownScreen() as? GoToProfileFragment }!!
        waitFor { clickable(page.view, activity.getString(R.string.ids_login_entry_account_button)) }!!.click()
        assertNotNull(waitFor { activity.shownScreen() as? OneIdLoginFragment })
    }
}
