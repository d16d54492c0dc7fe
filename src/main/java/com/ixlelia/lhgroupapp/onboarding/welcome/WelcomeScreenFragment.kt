/*
 * Hosts the onboarding welcome screen and hands its behaviour to an injected
 * WelcomeScreenUiComponent, which is bound to this fragment as its WelcomeHost. After the base
 * post-create step, the fragment registers back handling, binds the component, resets the title
 * and calls its next-click handler; each resume calls the component's back-click handler. The
 * component reaches the shared view model and binding through controller and fragmentBinding, and
 * advances through navigateToNext.
 */
package com.ixlelia.lhgroupapp.onboarding.welcome

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.destination2.AccountDestination
import app.legacy.LegacyUserViewModel
import app.legacy.WelcomeLayouts
import app.legacy.WelcomeNavTargets
import app.navigation7.AppNavigator
import ui.fragment.addBackPressedCallback
import ui.fragment.navigateFromOrigin
import app.ui.viewBinding
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentWelcomeScreenBinding
import javax.inject.Inject
import welcome.BaseScreenFragment
import welcome.WelcomeHost
import welcome.WelcomeScreenUiComponent

class WelcomeScreenFragment : BaseScreenFragment(), WelcomeHost {

    @Inject
    lateinit var uiComponent: WelcomeScreenUiComponent

    override val layoutId: Int = WelcomeLayouts.fragmentWelcomeScreen

    /**
     * Activity-scoped, so other fragments in the same activity share this instance.
     */
    private val viewModel by activityViewModels<LegacyUserViewModel>()

    private val binding by viewBinding(FragmentWelcomeScreenBinding::bind)

    @Inject
    lateinit var navigator: AppNavigator

    override val controller: LegacyUserViewModel get() = viewModel

    override val fragmentBinding get() = binding

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Tied to the view lifecycle, so the callback is dropped when the view is destroyed.
        addBackPressedCallback(viewLifecycleOwner, ::onBackPressed)
        uiComponent.bind(this)
        uiComponent.resetTitle()
        initUiComponent()
    }

    private fun initUiComponent() {
        uiComponent.onNextClicked()
    }

    private fun onBackPressed() {
        // In the login flow, back pops normally; otherwise it jumps to the account root.
        if (flowController.isLogin) {
            navigator.navigateBack()
        } else {
            navigator.navigate(AccountDestination.Root)
        }
    }

    /**
     * Navigates relative to the welcome screen origin, using the argument-free next action.
     */
    override fun navigateToNext(): Unit =
        navigateFromOrigin(WelcomeNavTargets.welcomeScreen, WelcomeFactory.createFactory())

    override fun onResume() {
        super.onResume()
        uiComponent.onBackClicked()
    }
}
