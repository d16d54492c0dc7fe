/*
 * Hosts a Compose screen for changing privacy settings, rendered by showChangeScreen from the view
 * model's observed uiModel with this fragment as the callback target. User edits go back through
 * saveUiModel, policy links open through the injected navigator, and a back press records the view
 * model's consent before calling hasBackStackEntries. Each resume clears the tracker's consent
 * first.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.resource.ComposeFragment
import app.privacy2.PrivacySettingsCallbacks
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import javax.inject.Inject
import app.navigation7.AppNavigator
import privacy2.showChangeScreen
import app.consent5.ConsentTracker
import privacy.PrivacySettingsUiModel
import app.ui.entry.observeAsUiState
import app.privacy.PrivacySettingsViewModel
import app.staticpages.StaticPagesBase

class PrivacySettingsChangeFragment : ComposeFragment(), PrivacySettingsCallbacks {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var trackingController: ConsentTracker
    @Inject lateinit var webviewConfig: StaticPagesBase

    /**
     * Scoped to this fragment by viewModels(), so the composable and every callback share one
     * instance.
     */
    private val viewModel: PrivacySettingsViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        // Read through property delegation, so the current state from observeAsUiState is what
        // reaches the screen.
        val uiModel by viewModel.uiModel.observeAsUiState()
        showChangeScreen(this, uiModel)
    }

    override fun onPrivacySettingsChanged(privacySettingsUiModel: PrivacySettingsUiModel) {
        viewModel.saveUiModel(privacySettingsUiModel)
    }

    override fun onPrivacyPolicyClicked() {
        navigator.navigate(NavigationEvent.LearnMore)
    }

    override fun onCookiePolicyClicked() {
        // The cookie policy URL comes from the injected static pages config and opens under the
        // cookie policy title.
        navigator.navigate(NavigationEvent.Webpage(
            webviewConfig.calendarConfig.cookiePolicyUrl, TitleId.CONSENT_MANAGER_COOKIE_POLICY))
    }

    override fun onBackPressed() {
        // Consent is tracked before the back-stack call runs.
        trackingController.trackFunctionalConsent(
            viewModel.consent
        )
        navigator.hasBackStackEntries()
    }

    override fun onResume() {
        super.onResume()
        // The tracker's consent is cleared each time the fragment resumes.
        trackingController.clearConsent()
    }
}
