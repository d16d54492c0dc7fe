/*
 * Hosts the Compose airport chooser screen and turns its view model's effects into navigation or a
 * selection result. The view model is built through a Hilt assisted factory that receives the
 * navigation arguments. onViewCreated sends Init, the screen forwards user actions through
 * sendUiEvent, and InitViewModel collects the effects. A selected airport is published as a
 * fragment result under REQUEST_AIRPORT_SELECTION_KEY, together with the chooser type and leg
 * index read from the arguments, before the fragment navigates back.
 */
package com.ixlelia.lhgroupapp.airport

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import airport.compose.AirportChooserScreen
import airport2.AirportChooserArgs
import app.resource.ComposeFragment
import app.airport2.LocationKind
import app.destination2.NavigationEvent
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import app.navigation7.AppNavigator
import coroutines.collectAsEffect
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.NorriNoParams
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class AirportChooserFragment : ComposeFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    /**
     * Read lazily on first access, so the view model factory and the two getters below only work
     * once the fragment has its arguments.
     */
    private val navArgs by navArgs<AirportChooserArgs>()

    // The assisted factory receives the navigation arguments when the view model is created
    val viewModel: AirportChooserViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<AirportChooserViewModel.Factory> { factory ->
                factory.create(navArgs)
            }
        }
    )

    /**
     * Both getters re-read the arguments on each access rather than caching a value.
     */
    private val airportChooserType: AirportChooserType
        get() = navArgs.airportChooserCriteria.airportChooserType

    private val legIndex: Int
        get() = navArgs.airportChooserCriteria.legIndex

    @Composable
    override fun CreateComposeView() {
        // Recomposes on each new state, and collection pauses while the lifecycle is below
        // started.
        val uiState = viewModel.state.collectAsStateWithLifecycle().value

        AirportChooserScreen(
            state = uiState,
            onAction = { viewModel.sendUiEvent(it) },
        )
    }

    @Composable
    override fun InitViewModel() {
        super.InitViewModel()

        // The when has one branch for each of the four AirportChooserEffect subtypes, so a new
        // subtype needs its own branch here.
        viewModel.effects.collectAsEffect { effect ->
            with(this) {
                when (effect) {
                    AirportChooserEffect.NavigateBack -> {
                        navigator.navigateBack()
                    }
                    is AirportChooserEffect.SelectAirport -> {
                        // Unpacks the item model so the result bundle holds a SelectedAirport plus
                        // the separately stored display text.
                        sendSelectionResult(
                            airportIataCode = effect.airportItemUiModel.iataCode,
                            countryCode = effect.airportItemUiModel.countryCode,
                            displayedValue = effect.airportItemUiModel.displayValue,
                            airportType = effect.airportItemUiModel.airportType
                        )
                    }

                    AirportChooserEffect.NavigateToHelpAndFeedback -> {
                        toolbarActionsController.handle(NavigationAction.HelpAndFeedback())
                    }

                    is AirportChooserEffect.NavigateToNorriNo -> {
                        // The first NorriNo argument is fixed to false, and origin is passed on as
                        // originCityName.
                        navigator.navigate(
                            to = NavigationEvent.DestinationPage(
                                DestinationPageUrlType.NorriNo(
                                    false,
                                    params = NorriNoParams(
                                        originCityName = effect.origin,
                                        tripType = effect.tripType,
                                        cabin = effect.cabin
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives view recreation, so it can receive Init more than once, for
        // example after a configuration change or a return from the back stack.
        viewModel.sendUiEvent(AirportChooserEvent.Init)
    }

    private fun sendSelectionResult(
        airportIataCode: String,
        countryCode: String,
        displayedValue: String,
        airportType: LocationKind
    ) {
        // The result is set before navigateBack, so a listener on the previous destination
        // receives it when that destination resumes. For example, a chooser opened for leg 1
        // returns legIndex 1 along with its chooser type.
        setFragmentResult(
            REQUEST_AIRPORT_SELECTION_KEY,
            bundleOf(
                CHOOSER_TYPE_KEY to airportChooserType,
                CHOOSER_ACTIVITY_AIRPORT_SELECTED_KEY to SelectedAirport(
                    iataCode = airportIataCode,
                    countryCode = countryCode,
                    type = airportType
                ),
                CHOOSER_ACTIVITY_NAME_KEY to displayedValue,
                CHOOSER_ACTIVITY_LEG_INDEX_KEY to legIndex
            )
        )

        navigator.navigateBack()
    }

}

/**
 * A receiver must use these same strings to read the request and the bundle entries.
 */
internal const val REQUEST_AIRPORT_SELECTION_KEY = "airportSelectionRequest"
internal const val CHOOSER_ACTIVITY_AIRPORT_SELECTED_KEY = "selectedAirport"
internal const val CHOOSER_TYPE_KEY = "chooserType"
internal const val CHOOSER_ACTIVITY_NAME_KEY = "displayedName"
internal const val CHOOSER_ACTIVITY_LEG_INDEX_KEY = "legIndex"
