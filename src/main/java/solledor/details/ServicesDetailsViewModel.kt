/*
 * Drives the screen that shows one airport's assistance services for a flight bound. Screen events
 * enter reduce. On init or retry, it loads the bound in the background, picks the airport at the
 * index from the navigation arguments, builds the services model, reports it to tracking, and
 * sends back a DataFetched or InternalError event that reduce folds into state. Navigation leaves
 * as effects.
 */
package solledor.details

import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import app.flight.bounds.BoundByIdInteractor
import app.flight.bounds.UnwindAirportsFromBoundMapper
import logging.Logger.logError
import app.solledor.SolleDorServicesDetailsFragmentArgs
import app.resource.BaseViewModel
import app.servicelist.tracking.ListTrackingListener
import trackingdata.BoundTrackingDataMapper
import viewmodel.AssistedViewModelFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class ServicesDetailsViewModel(
    private val args: SolleDorServicesDetailsFragmentArgs,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val unwindAirportsFromBoundMapper: UnwindAirportsFromBoundMapper,
    private val servicesMapper: SolleDorServicesDetailsUiModelMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val boundTrackingDataMapper: BoundTrackingDataMapper,
    private val trackingManager: ListTrackingListener,
) :
    BaseViewModel<DetailsState, ScreenEvent, NavigationEffect>(
        initialState = DetailsState(), eventDispatcher = dispatcherProvider.io,
        uiDispatcher = dispatcherProvider.main
    ) {

    /**
     * Events the view model sends to itself; they extend ScreenEvent.UserAction so they pass
     * through the same reduce as UI events.
     */
    sealed class ServicesDetailsEvent : ScreenEvent.UserAction() {

        data class DataFetched(
            val airportTitle: String,
            val airportIataCode: String,
            val services: ServicesUiModel,
        ) : ServicesDetailsEvent()

        data class InternalError(val error: Exception) : ServicesDetailsEvent()
    }

    interface ServicesDetailsFactory :
        AssistedViewModelFactory<ServicesDetailsViewModel, SolleDorServicesDetailsFragmentArgs>

    /**
     * Returns the loading state at once while the load runs on the default dispatcher, and the
     * result arrives later as an event. It builds a new DetailsState instead of copying, so a
     * Retry also drops any earlier error, title or services.
     */
    private fun fetchAirports(): DetailsState {
        viewModelScope.launch(dispatcherProvider.default) {
            try {
                // firstOrError takes only the first emission and fails if the stream completes
                // empty. await suspends until then, and any failure lands in the catch below.
                val bound = getBoundByIdInteractor
                    .getBoundById(args.boundId)
                    .firstOrError()
                    .await()

                val boundTrackingData = boundTrackingDataMapper.map(bound)
                val airports = unwindAirportsFromBoundMapper.map(bound)
                // An airportIndex outside airports throws IndexOutOfBoundsException, which the
                // catch turns into an InternalError rather than a crash.
                val airport = airports[args.airportIndex]
                val servicesUiModel =
                    servicesMapper.invoke(bound, airport, args.airportIndex, airports.size)
                // Tracking runs before the event is sent, so an exception thrown here skips
                // DataFetched and shows the error state instead.
                trackingManager.onServiceListShown(
                    index = args.airportIndex,
                    listSize = airports.size,
                    noServicesFound = servicesUiModel is ServicesUiModel.NoServicesFound,
                    metadata = boundTrackingData
                )
                sendEvent(
                    ServicesDetailsEvent.DataFetched(
                        airportTitle = airport.displayTitle,
                        airportIataCode = airport.iataCode,
                        services = servicesUiModel
                    )
                )
            } catch (error: Exception) {
                sendEvent(ServicesDetailsEvent.InternalError(error))
            }
        }
        return DetailsState(loading = true)
    }

    /**
     * Navigates only after the bound loads, because the tracking data comes from it; a failed load
     * is only logged and the tap does nothing. The effect is sent before tracking, so a tracking
     * failure does not block navigation.
     */
    private fun onCtaClicked(direction: FlightDirection, iataCode: String) {
        viewModelScope.launch {
            try {
                val bound = getBoundByIdInteractor
                    .getBoundById(args.boundId)
                    .firstOrError()
                    .await()
                val boundTrackingData = boundTrackingDataMapper.map(bound)
                sendEffect(NavigationEffect.NavigateToCta(iataCode = iataCode))
                trackingManager.onLoungeSelected(
                    loungeType = direction.name.lowercase(),
                    metadata = boundTrackingData
                )
            } catch (error: Exception) {
                logError(error)
            }
        }
    }

    private fun withAirports(
        state: DetailsState,
        airportTitle: String,
        airportIataCode: String,
        services: ServicesUiModel,
    ): DetailsState =
        state.copy(
            loading = false,
            airportTitle = airportTitle,
            airportIataCode = airportIataCode,
            services = services
        )


    /**
     * Keeps the earlier fields, clears loading and raises error, logging the cause inside the
     * reducer.
     */
    private fun withError(state: DetailsState, error: Exception): DetailsState {
        logError(error)
        return state.copy(
            loading = false, error = true
        )
    }

    /**
     * Unlisted events fall to else and leave state unchanged, while effect-only branches return
     * the same state through also.
     */
    override fun reduce(state: DetailsState, event: ScreenEvent): DetailsState = when (event) {
        is ScreenEvent.OnInit -> fetchAirports()

        is ScreenEvent.OnBackClick -> state.also { sendEffect(NavigationEffect.NavigateBack) }

        is ScreenEvent.OnHelpAndFeedbackClick ->
            state.also { sendEffect(NavigationEffect.NavigateToHelpAndFeedback) }

        is ScreenEvent.Retry -> fetchAirports()

        is ScreenEvent.OnCtaClicked -> {
            onCtaClicked(event.actionType, event.iataCode)
            state
        }

        is ServicesDetailsEvent.DataFetched -> withAirports(
            state,
            event.airportTitle,
            event.airportIataCode,
            event.services
        )

        is ServicesDetailsEvent.InternalError -> withError(state, event.error)

        else -> state
    }
}
