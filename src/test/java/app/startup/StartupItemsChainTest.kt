package app.startup

import app.config2.FeatureFlag
import app.config2.FeatureFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With the remote config's startup component order on, MainActivity runs the startup items chain: on a fresh install
 * its first-launch items open the privacy settings of the onboarding; once consent is given the onboarding carousel follows.
 */
@RunWith(RobolectricTestRunner::class)
class StartupItemsChainTest {

    /** The remote config stand-in is one per JVM: later tests start from its own empty defaults again. */
    @After
    fun forgetDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @Test
    fun firstLaunchOpensThePrivacySettingsThenTheOnboarding() {
        val flag = FeatureFlag.STARTUP_COMPONENT_ORDER_ENABLED.firebaseKey
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FeatureFlags.DebugFeatureFlags().asMap() + (flag to true))
        waitFor { FirebaseRemoteConfig.getInstance().getBoolean(flag).takeIf { it } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val privacy = waitFor { activity.shownScreen() as? PrivacySettingsInitialFragment }!!
        privacy.onAcceptAllClicked()

        assertTrue(waitFor { activity.shownScreen() as? CarouselFragment } != null)
    }
}
