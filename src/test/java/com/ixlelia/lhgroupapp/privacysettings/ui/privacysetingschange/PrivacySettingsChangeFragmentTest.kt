package com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.privacy.PrivacySettingsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.saveAnalyticsOnlyConsent
import com.ixlelia.lhgroupapp.testing.waitFor
import consent.Consent
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import privacy.PrivacySettingsUiModel

/**
 * More menu, Privacy, privacy options: the privacy settings to change show the choices saved at the start (kept by Tealium's
 * consent manager); advertising switched on brings personalization with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // the whole menu list on screen, as the Privacy topic is far down
class PrivacySettingsChangeFragmentTest {

    @Test
    fun privacyOptionsOpenTheSettingsToChange() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // At the start, the privacy settings adjusted: analytics only, saved.
        activity.saveAnalyticsOnlyConsent(screen(activity) as PrivacySettingsInitialFragment)
        waitFor { (Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentDestination?.id == R.id.vacationHome).takeIf { it } }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val list = (screen(activity) as MoreMenuFragment).binding.moreMenuList.getChildAt(0) as RootForTest
        fun click(text: String) {
            list.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        click("Privacy")
        click(activity.getString(R.string.ids_menu_privacy_options))

        val change = screen(activity) as PrivacySettingsChangeFragment
        val viewModel = ViewModelProvider(change, change.defaultViewModelProviderFactory)[PrivacySettingsViewModel::class.java]
        assertEquals(Consent(true, false, false), viewModel.consent)
        // Switching advertising on (its toggle's change) turns personalization on with it.
        change.onPrivacySettingsChanged(PrivacySettingsUiModel(analyticsChecked = true, personalizationChecked = false, advertisingChecked = true))
        assertEquals(Consent(true, true, true), viewModel.consent)
        // Then the screen settles, so no frame is left pending for the next test.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
