/*
 * A Hilt-injected fragment implements the more menu's view callbacks. Back and URL requests go
 * through the injected AppNavigator, while login uses this fragment's own NavController with the
 * MoreMenuRoutes action. Both view models are activity-scoped, so they are shared with other
 * fragments of the same activity. Once the view exists, the UI component injects the fragment and
 * the navigateAfterLogin argument is copied into stateModel. The app bar's state is saved into and
 * restored from screenStateBundle under its own key.
 */
package com.ixlelia.lhgroupapp.moreMenu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.moreMenu.databinding.FragmentMoreMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import app.destination2.ContentDestination
import app.destination2.NavigationEvent
import javax.inject.Inject
import app.moremenu.inject.MoreMenuBaseFragment
import app.moremenu.inject.MoreMenuFragmentArgs
import app.moremenu.inject.MoreMenuFragmentUiComponent
import app.moremenu.inject.MoreMenuView
import app.moremenu.inject.MoreMenuViewModel
import moremenu.R
import app.navigation7.AppNavigator
import app.profile.ProfileContentViewModel
import app.ui.viewBinding

@AndroidEntryPoint
class MoreMenuFragment : MoreMenuBaseFragment(), MoreMenuView {
    @Inject
    lateinit var uiComponent: MoreMenuFragmentUiComponent

    @Inject
    lateinit var navigator: AppNavigator

    override val viewModel: MoreMenuViewModel by activityViewModels()
    private val sharedViewModel: ProfileContentViewModel by activityViewModels()
    override val binding: FragmentMoreMenuBinding by viewBinding(FragmentMoreMenuBinding::bind)
    private val navArgs by navArgs<MoreMenuFragmentArgs>()

    override val layoutResId: Int
        get() = R.layout.fragment_more_menu
    /**
     * Hands the activity-scoped profile view model to the base class.
     */
    override val brineNorFeatures: ProfileContentViewModel
        get() = sharedViewModel
    override val stateKey: String
        get() = "More"

    /**
     * Back is handled by navigating to the what's-new content destination.
     */
    override fun navigateBack() {
        navigator.navigate(ContentDestination.WhatsNewDestination)
    }

    override fun openUrl(url: String) {
        navigator.navigate(NavigationEvent.OpenUrl(url = url))
    }

    override fun showLoginScreen() {
        findNavController().navigate(MoreMenuRoutes.destination())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This second injection runs only after the base class has set up the view.
        uiComponent.inject(this)
        // The login flow reads this flag from stateModel, which the base class provides.
        stateModel.navigateAfterLogin = navArgs.navigateAfterLogin
    }

    override fun markNotInitialState(savedInstanceState: Bundle?) {
        // Saved before the base class marks the state as non-initial.
        binding.appBarLayout.saveState(SCREEN_APP_BAR_STATE, screenStateBundle)
        super.markNotInitialState(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reads back what markNotInitialState stored under the same key.
        binding.appBarLayout.restoreState(SCREEN_APP_BAR_STATE, screenStateBundle)
    }

    companion object {
        private const val SCREEN_APP_BAR_STATE = "MORE_APP_BAR_STATE"
    }
}
