/*
 * Help screen fragment that turns the view's back, close, contact and event callbacks into
 * AppNavigator navigations and passes its lifecycle on to an injected HelpUiComponent. The
 * HelpUiComponent is bound to this fragment in onScreenCreated, resumed after the base class
 * resumes, and torn down before the base class is destroyed.
 */
package com.ixlelia.lhgroupapp.feedback.help

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentHelpBinding
import app.destination2.NavigationEvent
import app.destination2.NavigationTarget
import app.destination2.PassengerDestination
import app.help.HelpFragmentArgs
import app.help.HelpUiComponent
import app.help.HelpView
import app.help.HelpViewModel
import app.help.HiltHelpFragment
import javax.inject.Inject
import app.navigation7.AppNavigator
import app.ui.viewBinding

class HelpFragment : HiltHelpFragment(), HelpView {

    /**
     * Supplies bookingId for the contact destination and is read from the navigation arguments on
     * first access.
     */
    private val args: HelpFragmentArgs by navArgs()

    override val viewModel: HelpViewModel by viewModels()

    override val binding: FragmentHelpBinding by viewBinding(FragmentHelpBinding::bind)

    override val layoutResId = R.layout.fragment_help

    @Inject
    lateinit var helpUiComponent: HelpUiComponent

    @Inject
    lateinit var navigator: AppNavigator

    override fun onBackClicked() {
        navigator.navigate(NavigationTarget.Back)
    }

    override fun onCloseClicked() {
        navigator.navigate(NavigationTarget.Close)
    }

    override fun onContactClicked() {
        // Passes the booking from the navigation arguments so the contact destination opens for
        // that booking.
        navigator.navigate(PassengerDestination.Help(args.bookingId))
    }

    override fun onEventClicked() {
        navigator.navigate(NavigationEvent.Open(null))
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        helpUiComponent.inject(this)
    }

    override fun onDestroy() {
        // Releases the UI component before the base class finishes destruction.
        helpUiComponent.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        helpUiComponent.onResume()
    }
}
