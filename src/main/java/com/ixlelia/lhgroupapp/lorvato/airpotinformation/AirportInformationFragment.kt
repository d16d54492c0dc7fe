/*
 * Shows airport information as Compose content driven by a view model that is built with this
 * fragment's navigation arguments. UI clicks are sent to the view model as events. The view
 * model's effects come back through handleAction, which turns each one into a navigator call, a
 * toolbar action or nothing.
 */
package com.ixlelia.lhgroupapp.lorvato.airpotinformation

import app.airportinfo.AirportInformationFragmentArgs
import airportinfo.BaseFragment
import airportui.AirportInformationContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coroutines.collectAsEffect
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.destination2.AirportMapAction
import app.destination2.NavigationEvent
import javax.inject.Inject
import app.navigation7.AppNavigator
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener

@AndroidEntryPoint
class AirportInformationFragment : BaseFragment() {
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    private val args by navArgs<AirportInformationFragmentArgs>()
    /**
     * The creation callback hands args to the factory, so the view model receives the route
     * arguments when it is constructed. This means args must be readable the first time viewModel
     * is accessed.
     */
    private val viewModel by viewModels<AirportInformationViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<AirportInformationViewModel.Factory> {
            it.create(args)
        }
    })

    @Composable
    override fun CreateComposeView() {
        // Each emitted effect is routed to handleAction while this composable is active.
        viewModel.effects.collectAsEffect(action = { effect -> handleAction(effect) })
        val uiState by viewModel.state.collectAsState()
        AirportInformationContent(
            state = uiState,
            onClicked = { viewModel.sendUiEvent(it) },
        )
    }

    private fun handleAction(action: Action) {
        // Flight details and ObtaFen navigation take boundId from this fragment's arguments rather
        // than from the effect. Ignored returns without any navigation.
        when (action) {
            is Action.ShowAirportMap -> navigator.navigate(AirportMapAction.AirportMap(action.airport.iataCode))
            is Action.ShowFlight -> navigator.navigate(NavigationEvent.FlightDetails(action.flight.iataCode, args.boundId))
            Action.ShowObtaFen -> navigator.navigate(NavigationEvent.ObtaFen(args.boundId))
            Action.OpenHelp -> toolbarActionsController.handle(NavigationAction.HelpAndFeedback())
            // Close reuses back navigation instead of naming a destination.
            Action.Close -> navigator.onBackPressed()
            Action.Ignored -> return
        }
    }

    companion object
}
