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
import firebase.FirebaseInAppMessagesSuspendConfigurator
import firebase.FirebaseScreen
import javax.inject.Inject
import navigation.ActionGroup
import app.navigation7.AppNavigator
import app.privacy.PrivacyConfigHolder
import privacy.PrivacyNavigationIds
import app.privacy.PrivacySettingsViewModel
import privacy2.PrivacySettingsInitialScreen
import app.resource.ComposeFragment
import app.privacysettings.PrivacySettingsInitialFragmentArgs
import app.tracing.TraceRecorder
import tracing.TracedBlock
import tracing.TracedScreen
import webview.WebviewConfig

class PrivacySettingsInitialFragment : ComposeFragment(), PrivacySettingsCallbacks {
    @Inject
    lateinit var featureConfig: FeatureConfig

    @Inject
    lateinit var webviewConfig: WebviewConfig

    @Inject
    lateinit var firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var performanceMonitor: TraceRecorder

    private val args: PrivacySettingsInitialFragmentArgs by navArgs()
    val viewModel: PrivacySettingsViewModel by viewModels()

    private val showReason: PrivacySettingsShowReason
        get() = args.privacySettingsShowReason

    private fun navigateToHome() = navigator.navigate(
        ActionGroup.NavigateHome()
    )

    /**
     * Back finishes the whole activity instead of popping the stack, so the user cannot step back
     * past this screen without choosing.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onContactSupport() {
        viewModel.rejectAll()
    }

    override fun onClose() {
        viewModel.acceptAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Wrapping super.onCreate puts its whole cost inside the traced block.
        performanceMonitor.traceBlock(TracedBlock.PrivacySettingsInitialOnCreate) {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onRetryClicked() {
        navigateFromOrigin(
            PrivacyNavigationIds.privacySettingsDestination,
            PrivacySettingsInitialDirections.actionPrivacySettingsInitialToCustomization(showReason)
        )
    }

    override fun onResetClicked() {
        navigator.navigate(
            ActionGroup.OpenWebPage(
                webviewConfig.calendarConfig.cookiePolicyUrl,
                TitleId.CONSENT_MANAGER_COOKIE_POLICY,
            )
        )
    }

    override fun onLearnMore() {
        navigator.navigate(ActionGroup.LearnMore)
    }

    @Composable
    override fun CreateComposeView() {
        PrivacySettingsInitialScreen(actions = this)
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()
        viewModel.onShowReason(showReason)
        // Any close event navigates on. The route depends only on the show reason from the
        // arguments, not on the event's value.
        viewModel.closeEvents.observe(observerLifecycleOwner) { handleShowReason(showReason) }
    }

    private fun handleShowReason(showReason: PrivacySettingsShowReason) {
        when (showReason) {
            PrivacySettingsShowReason.ON_BOARDING -> {
                // With the onboarding flow flag on, this goes straight home. With it off, the
                // onboarding destination is opened instead.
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
        // The rendering trace covers super.onCreateView plus the setup in also, and stops before
        // the view is returned.
        performanceMonitor.startTrace(TracedScreen.PrivacySettingsInitialScreenRendering)
        super.onCreateView(inflater, container, savedInstanceState).also {
            // Tied to the view lifecycle, so the callback is removed with the view and added again
            // when the view is recreated.
            addBackPressedCallback(viewLifecycleOwner, ::onBackPressed)
            // Paired with exitScreen in onDestroy.
            firebaseInAppMessagesSuspendConfigurator.enterScreen(FirebaseScreen.PrivacySettingsInitial)
            performanceMonitor.stopTrace(TracedScreen.PrivacySettingsInitialScreenRendering)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        firebaseInAppMessagesSuspendConfigurator.exitScreen(FirebaseScreen.PrivacySettingsInitial)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from customization or from a web page opened
        // here.
        viewModel.trackDismissed()
    }
}
