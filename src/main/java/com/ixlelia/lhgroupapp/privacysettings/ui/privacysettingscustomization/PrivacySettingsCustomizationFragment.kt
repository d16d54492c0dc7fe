/*
 * Hosts the privacy settings customization screen in a Compose-based fragment that also handles
 * the screen's callbacks. When the view is created, the fragment asks the view model to load the
 * settings. The Compose view renders the view model's UI model and sends each edit back to it.
 * When the view model publishes a close event, the show reason from the navigation arguments
 * decides where to go next.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.privacy2.PrivacySettingsCallbacks
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import app.config2.FeatureFlags2 as FeatureConfig
import privacy2.showCustomizationScreen
import app.destination2.NavigationEvent
import app.event.PublishEvent
import ui.fragment.navigate
import javax.inject.Inject
import app.navigation7.AppNavigator
import app.privacy.PrivacyConfigHolder
import app.privacy.PrivacySettingsViewModel
import app.resource.ComposeFragment
import privacysettings.PrivacySettingsFragmentArgs
import app.ui.entry.observeAsUiState
import privacy.PrivacySettingsUiModel

class PrivacySettingsCustomizationFragment : ComposeFragment(),
    PrivacySettingsCallbacks {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var featureConfig: FeatureConfig

    private val navArgs: PrivacySettingsFragmentArgs by navArgs()
    /**
     * This is read from the navigation arguments on every access, so it works only once the
     * fragment has its arguments.
     */
    private val showReason: PrivacySettingsShowReason
        get() = navArgs.privacySettingsShowReason

    private val viewModel: PrivacySettingsViewModel by viewModels()

    @Composable
    override fun CreateComposeView() {
        // This fragment is passed as the actions, so screen events reach the callback overrides
        // below; the screen redraws whenever the observed UI model changes.
        showCustomizationScreen(
            actions = this,
            uiModel = viewModel.uiModel.observeAsUiState().value
        )
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()

        // Only the arrival of the event matters, and its payload is ignored; observing with the
        // view lifecycle owner drops the observer when the view is destroyed.
        viewModel.closeEvents.observe(viewLifecycleOwner) { _: PublishEvent<Unit> ->
            handleShowReason(showReason)
        }
    }

    /**
     * Each edit from the screen only goes to the view model; saving happens separately in
     * onSaveSettingsClicked.
     */
    override fun onPrivacySettingsChanged(newUiModel: PrivacySettingsUiModel) {
        viewModel.saveUiModel(newUiModel)
    }

    override fun onSaveSettingsClicked() {
        // Nothing here leaves the screen; navigation waits for the close event observed in
        // InitViewModel.
        viewModel.trackConfirmed()
        viewModel.onEntered()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadPrivacySettings()
    }

    private fun navigateToNextScreen() {
        navigator.navigate(NavigationEvent.NextScreen())
    }

    private fun handleShowReason(showReason: PrivacySettingsShowReason) {
        // Version updates always go straight to the next screen, while onboarding may show the
        // consent dialog first.
        when (showReason) {
            PrivacySettingsShowReason.ON_BOARDING -> {
                // The consent dialog is only shown when the feature config does not disable it
                if (featureConfig.isConsentDialogDisabled()) {
                    navigateToNextScreen()
                } else showConsentDialog()
            }
            PrivacySettingsShowReason.VERSION_UPDATE -> navigateToNextScreen()
        }
    }

    private fun showConsentDialog() {
        // This uses the fragment's navigate extension, not the injected navigator.
        navigate(PrivacyConfigHolder.create())
    }

    override fun onBackPressed() {
        navigator.hasBackStackEntries()
    }
}
