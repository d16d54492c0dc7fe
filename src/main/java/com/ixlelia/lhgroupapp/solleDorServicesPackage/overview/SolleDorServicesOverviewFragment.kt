/*
 * Hosts the overview screen as Compose content backed by a view model created for the bound id
 * from the navigation arguments. Once the view exists, it sends a load event. The composable then
 * renders the observed state and pushes user events back to the view model. One-off effects from
 * the view model go either to details navigation or to the toolbar listener for back and help.
 */
package com.ixlelia.lhgroupapp.solleDorServicesPackage.overview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.resource.ComposeFragment as OverviewBaseFragment
import solledor.overview.OverviewComposable
import solledor.overview.SolleDorServicesOverviewFragmentArgs
import dagger.hilt.android.lifecycle.withCreationCallback
import coroutines.collectAsEffect
import ui.fragment.navigate
import app.navigation7.AppNavigator
import presentation.Effect
import app.flags2.OverviewEvent as Event
import presentation.OverviewViewModel
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import uistate.observeAsUiState

class SolleDorServicesOverviewFragment: OverviewBaseFragment(){
    private val args: SolleDorServicesOverviewFragmentArgs by navArgs()

    // The view model is built by its assisted factory with the bound id from the arguments.
    private val viewModel: OverviewViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<OverviewViewModel.Factory> { factory ->
                factory.create(args.boundId)
            }
        }
    )
    /**
     * Must be assigned before a Back or Help effect is handled, since reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarActionsController: NavigationActionListener
    lateinit var featureFlags: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so Load is sent again whenever the view is recreated while
        // the same view model survives.
        viewModel.push(Event.Load)
    }

    @Composable
    override fun CreateComposeView() {
        val state by viewModel.state.observeAsUiState()
        OverviewComposable(
            onPushEvent = viewModel::push,
            state = state,
        )
        viewModel.effects.collectAsEffect(block = ::handleEffect)
    }

    private fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.NavigateToDetails ->
                navigateToDetails(boundId = effect.boundId, airportIndex = effect.airportIndex)
            is Effect.Back -> toolbarActionsController.handle(type = NavigationAction.Back)
            is Effect.Help -> toolbarActionsController.handle(type = NavigationAction.HelpAndFeedback())
        }
    }

    /**
     * Puts the effect's bound id and airport index into the directions, which carry them to the
     * destination as its argument bundle.
     */
    private fun navigateToDetails(boundId: String, airportIndex: Int) {
        navigate(NavigationActions.navigateToDetailsFragment(boundId = boundId, airportIndex = airportIndex))
    }
}
