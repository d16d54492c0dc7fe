/*
 * Hosts the first privacy consent screen in Compose and handles its button callbacks, passing
 * itself as the actions to PrivacySettingsInitialScreen. Accept and reject go to the view model,
 * and the policy links navigate through AppNavigator. InitViewModel gives the view model the show
 * reason from the nav args and observes closeEvents. Each close event then leads to home or to
 * onboarding, depending on that reason and a feature flag. In-app messages are suspended when the
 * view is created and resumed in onDestroy, and view creation is timed with a trace.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.privacy2.PrivacySettingsCallbacks
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import app.config2.FeatureFlags2 as FeatureConfig
import ui.fragment.addBackPressedCallback
import ui.fragment.navigateFromOrigin
import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import inappmessages.InAppMessagesSuspendSource
import javax.inject.Inject
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.privacy.PrivacyConfigHolder
import privacy.PrivacyNavigationIds
import app.privacy.PrivacySettingsViewModel
import privacy2.PrivacySettingsInitialScreen
import app.resource.ComposeFragment
import app.privacysettings.PrivacySettingsInitialFragmentArgs
import app.tracing.TraceRecorder
import app.tracing.PrivacySettingsInitialOnCreate
import app.tracing.PrivacySettingsInitialScreenRendering
import app.staticpages.StaticPagesBase

class PrivacySettingsInitialFragment : ComposeFragment(), PrivacySettingsCallbacks {
    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var webviewConfig: StaticPagesBase

    @Inject
    lateinit var firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var performanceMonitor: TraceRecorder

    /**
     * Args are resolved lazily from the navigation arguments, and showReason reads them again on
     * every access.
     */
    private val args: PrivacySettingsInitialFragmentArgs by navArgs()
    val viewModel: PrivacySettingsViewModel by viewModels()

    private val showReason: PrivacySettingsShowReason
        get() = args.privacySettingsShowReason

    private fun navigateToHome() = navigator.navigate(
        NavigationEvent.NavigationEventHomeScreenRequest
    )

    /**
     * Back finishes the whole activity instead of returning to an earlier destination.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onIDoNotAgreeClicked() {
        viewModel.rejectAll()
    }

    override fun onAcceptAllClicked() {
        viewModel.acceptAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace wraps only the super call, so it measures the base fragment's creation.
        performanceMonitor.traceBlock(PrivacySettingsInitialOnCreate) {
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * The same show reason is forwarded into the customization destination's arguments through the
     * directions Bundle.
     */
    override fun onAdjustPrivacySettingsClicked() {
        navigateFromOrigin(
            PrivacyNavigationIds.privacySettingsDestination,
            PrivacySettingsInitialDirections.actionPrivacySettingsInitialToCustomization(showReason)
        )
    }

    override fun onCookiePolicyClicked() {
        navigator.navigate(
            NavigationEvent.NavigationEventWebPage(
                webviewConfig.calendarConfig.cookiePolicyUrl,
                TitleId.CONSENT_MANAGER_COOKIE_POLICY,
            )
        )
    }

    override fun onPrivacyPolicyClicked() {
        navigator.navigate(NavigationEvent.NavigationEventConsentManagerPrivacyStatement)
    }

    @Composable
    override fun CreateComposeView() {
        PrivacySettingsInitialScreen(actions = this)
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        viewModel.onShowReason(showReason)
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. The emitted value is ignored, and the routing uses the show reason from the
        // args.
        viewModel.closeEvents.observe(viewLifecycleOwner) { handleShowReason(showReason) }
    }

    /**
     * Routing rules: ON_BOARDING with onboardingFlow true goes to home; ON_BOARDING with the flag
     * false goes to onboarding; VERSION_UPDATE always goes to home, whatever the flag.
     */
    private fun handleShowReason(showReason: PrivacySettingsShowReason) {
        when (showReason) {
            PrivacySettingsShowReason.ON_BOARDING -> {
                if (featureConfig.onboardingFlow) {
                    navigateToHome()
                } else {
                        navigateToOnBoarding()
                }
            }
            PrivacySettingsShowReason.VERSION_UPDATE -> {
                navigateToHome()
           }
        }
    }

    /**
     * Navigation starts from the privacy settings destination, the same origin used for the
     * customization action, and uses PrivacyConfigHolder.create() as the directions.
     */
    private fun navigateToOnBoarding() {
        navigateFromOrigin(
            PrivacyNavigationIds.privacySettingsDestination,
            PrivacyConfigHolder.create(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        // The rendering trace covers the super call together with the back-callback and suspend
        // setup in the also block.
        performanceMonitor.startTrace(PrivacySettingsInitialScreenRendering)
        super.onCreateView(inflater, container, savedInstanceState).also {
            // The back callback is registered against the view lifecycle, so it goes away together
            // with the view.
            addBackPressedCallback(viewLifecycleOwner, ::onBackPressed)
            // Paired with resumeFor in onDestroy.
            firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendSource.PrivacySettingsInitial)
            performanceMonitor.stopTrace(PrivacySettingsInitialScreenRendering)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This call releases the suspension that was requested under the same
        // PrivacySettingsInitial source in onCreateView.
        firebaseInAppMessagesSuspendConfigurator.resumeFor(InAppMessagesSuspendSource.PrivacySettingsInitial)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user comes back to this screen from
        // another destination.
        viewModel.trackDismissed()
    }
}
