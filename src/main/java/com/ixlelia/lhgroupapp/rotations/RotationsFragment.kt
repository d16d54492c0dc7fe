/*
 * Hosts the rotations Compose screen and links it to its view model and the app navigator. The
 * view model is created lazily through an assisted factory, built from the navigation arguments.
 * When the view is created, the fragment sends OnInit, records a screen view and sets the Compose
 * content. That content renders the state and routes every UI event back through sendUiEvent. It
 * also collects the view model's effects and turns each NavigationEvent into a navigator call.
 */
package com.ixlelia.lhgroupapp.rotations

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.rotations.databinding.RotationsLayoutBinding
import coroutines.collectAsEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import app.destination2.NavigationEvent as Destination
import javax.inject.Inject
import app.navigation7.AppNavigator
import ui.fragment.BaseFragment
import app.rotations.RotationsFragmentArgs
import app.rotations.RotationsLayout
import app.rotations2.RotationsScreen
import app.tracking5.FlightRotations
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import app.ui.viewBinding

class RotationsFragment : BaseFragment() {
    override val layoutResId = RotationsLayout.LAYOUT_ID
    private val binding by viewBinding(RotationsLayoutBinding::bind)
    private val args by navArgs<RotationsFragmentArgs>()

    // The view model is built by its assisted factory from the navigation arguments.
    private val viewModel: RotationsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<RotationsViewModel.ViewModelFactory> { initInput ->
                buildInitialState(initInput)
            }
        }
    )

    /**
     * Field-injected lateinit, read in onViewCreated and when navigating to live tracking, so it
     * must be set before either runs.
     */
    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var navigator: AppNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a view model kept across view recreation can
        // receive OnInit more than once.
        viewModel.sendUiEvent(ViewEvent.OnInit)
        trackingManager.trackScreen(ScreenRoute.Rotations)
        binding.composeView.setContent {
            // Effects are collected inside the composition, so navigation effects are handled only
            // while this content is composed.
            InitViewModel()
            CreateComposeView()
        }
    }

    @Composable
    private fun CreateComposeView() {
        // State is collected only while the lifecycle is at least started, and each new value
        // recomposes the screen.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        RotationsScreen(
            state = uiState,
            onEvent = viewModel::sendUiEvent
        )
    }

    @Composable
    private fun InitViewModel() {
        viewModel.effects.collectAsEffect { event -> handleEvent(event) }
    }

    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateToLiveAircraftTracking -> navigateToCysaTix()

            NavigationEvent.NavigateBack -> {
                navigator.navigateBack()
            }

            NavigationEvent.NavigateToHelpAndFeedback -> {
                navigator.navigate(Destination.NavigationEventStart())
            }
        }
    }

    private fun navigateToCysaTix() {
        // The two values are joined with no separator, so airline "XY" and number "123" give
        // "XY123".
        val flightNumber = args.operatingAirline + args.operatingNumber
        // The tracking event is recorded before navigating, for either root entry.
        trackingManager.trackEvent(
            FlightRotations.withRoot(
                root = args.rootEntry.root
            ),
        )
        // Each rotations entry point maps to the matching live-tracking entry, so the next screen
        // gets the origin of the rotations screen.
        when (args.rootEntry) {
            RotationsRootEntry.FLIGHT_DETAILS -> navigator.navigate(
                Destination.CysaTix(flightNumber, CysaTixRootEntry.ROTATIONS_VIA_FLIGHT_DETAILS)
            )

            RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS -> navigator.navigate(
                Destination.CysaTix(flightNumber, CysaTixRootEntry.ROTATIONS_VIA_FLIGHT_STATUS)
            )
        }
    }

    private fun buildInitialState(initialInput: RotationsViewModel.ViewModelFactory) =
        with(args) {
            initialInput.create(
                RotationsViewModel.Input(
                    operatingNumber = operatingNumber,
                    operatingAirline = operatingAirline,
                    dateMillis = dateMillis,
                    departureAirportCityName = departureAirportCityName,
                    rootEntry = rootEntry,
                )
            )
        }
}
