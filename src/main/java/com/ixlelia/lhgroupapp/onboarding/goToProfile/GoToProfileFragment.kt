/*
 * Shows the go-to-profile onboarding screen, maps its UI component's callbacks to navigation
 * events and times its startup. A trace opened in onCreate runs until the end of
 * onViewCreatedSetup and has two nested blocks: one around super.onCreate and one around binding
 * the host and firing the primary click. Back-button visibility comes from the hasBackButton
 * argument, and each resume fires the secondary click.
 */
package com.ixlelia.lhgroupapp.onboarding.goToProfile

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentGoToProfileBinding
import app.destination2.NavigationEvent
import gotoprofile.GoToProfileBaseFragment
import onboarding.goToProfile.GoToProfileFragmentArgs
import onboarding.goToProfile.GoToProfileHost
import onboarding.goToProfile.GoToProfileUiComponent
import javax.inject.Inject
import app.navigation7.AppNavigator
import app.tracing.GoToProfileOnCreate
import app.tracing.GoToProfileOnCreateToEndOfOnBoundView
import app.tracing.GoToProfileScreenRendering
import app.tracing.TraceRecorder
import app.ui.viewBinding
import app.legacy.WelcomeLayouts

class GoToProfileFragment : GoToProfileBaseFragment(), GoToProfileHost {
    @Inject
    lateinit var goToProfileUiComponent: GoToProfileUiComponent
    @Inject
    lateinit var navigator: AppNavigator
    @Inject
    lateinit var performanceMonitor: TraceRecorder

    /**
     * Holds this destination's navigation arguments, not a view model; only hasBackButton is read.
     */
    private val viewModel: GoToProfileFragmentArgs by navArgs()
    override val binding by viewBinding(FragmentGoToProfileBinding::bind)
    override val contentBinding: FragmentGoToProfileBinding
        get() = binding
    override val layoutId = WelcomeLayouts.GO_TO_PROFILE
    companion object {}

    override fun isBackButtonVisible() = viewModel.hasBackButton

    /**
     * The Next event carries this screen's name as its argument.
     */
    override fun navigateToNext() {
        navigator.navigate(NavigationEvent.Next("GoToProfile"))
    }

    override fun navigateToProfile() {
        navigator.navigate(NavigationEvent.Profile)
    }

    /**
     * Leaves through the same Skip event that the carousel's skip action sends.
     */
    override fun showMockScreen() {
        navigator.navigate(NavigationEvent.Skip())
    }

    override fun close() {
        navigator.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate, so the measured span covers all of creation up to the
        // stopTrace call in onViewCreatedSetup.
        performanceMonitor.startTrace(GoToProfileOnCreateToEndOfOnBoundView, true)
        performanceMonitor.traceBlock(GoToProfileOnCreate) {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onViewCreatedSetup(savedInstanceState: Bundle?) {
        performanceMonitor.traceBlock(GoToProfileScreenRendering) {
            // Binding comes first, so this fragment is registered as host before onPrimaryClick
            // runs.
            goToProfileUiComponent.bindHost(this)
            goToProfileUiComponent.onPrimaryClick()
        }
        performanceMonitor.stopTrace(GoToProfileOnCreateToEndOfOnBoundView)
    }

    override fun onResume() {
        super.onResume()
        goToProfileUiComponent.onSecondaryClick()
    }
}
