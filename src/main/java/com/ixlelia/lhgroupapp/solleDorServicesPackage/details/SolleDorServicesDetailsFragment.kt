/*
 * Shows the services details screen in Compose, backed by a view model created through an assisted
 * factory from the fragment's navigation arguments. The composable sends user events to onEvent
 * and renders the observed state, while one-shot navigation effects go either to the toolbar
 * action listener or to the app navigator as an airport IATA code destination. The view model
 * receives OnInit whenever a view is created.
 */
package com.ixlelia.lhgroupapp.solleDorServicesPackage.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.destination2.AirportDestination
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.navigation7.AppNavigator
import app.resource.ComposeFragment
import app.solledor.SolleDorServicesDetailsFragmentArgs
import app.solledor.DetailsComposable
import uistate.observeAsUiState
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import solledor.details.NavigationEffect
import solledor.details.ScreenEvent
import solledor.details.ServicesDetailsViewModel
import solledor.details.ServicesDetailsViewModel.ServicesDetailsFactory

class SolleDorServicesDetailsFragment : ComposeFragment() {
    /**
     * Read lazily and passed whole to the view model factory, so they must exist before the view
     * model is first accessed.
     */
    private val state by navArgs<SolleDorServicesDetailsFragmentArgs>()

    @Inject
    lateinit var globalNavigator: AppNavigator

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    /**
     * Hilt's creation callback hands the nav arguments to the assisted factory; the factory runs
     * only when the fragment's store holds no instance yet, so not again after a configuration
     * change.
     */
    private val viewModel by viewModels<ServicesDetailsViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ServicesDetailsFactory> { factory ->
                factory.create(state)
            }
        }
    )

    @Composable
    override fun CreateComposeView() {
        val screenState by viewModel.state.observeAsUiState()
        DetailsComposable(viewModel::onEvent, screenState)

        // Effects are collected from composition, and each maps to a single navigation call.
        viewModel.effects.collectAsEffect { effect ->
            when (effect) {
                is NavigationEffect.NavigateBack -> {
                    toolbarActionsController.handle(NavigationAction.Back)
                }
                is NavigationEffect.NavigateToHelpAndFeedback -> {
                    toolbarActionsController.handle(NavigationAction.HelpAndFeedback())
                }
                is NavigationEffect.NavigateToCta -> onIataCodeSelected(effect.iataCode)
            }
        }
    }

    private fun onIataCodeSelected(iataCode: String) {
        globalNavigator.navigate(AirportDestination.OpenIataCodeAction(iataCode))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent after the base setup on every view creation, so a recreated view triggers OnInit
        // again.
        viewModel.onEvent(ScreenEvent.OnInit)
    }
}
