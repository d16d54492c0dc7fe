/*
 * Drives a rotations screen: view events start a load that finds a flight through FlightFinder,
 * maps it to a rotations UI model and sends the result back as an internal event. reduce folds
 * that event into the screen state. When aircraft tracking is enabled, a second coroutine observes
 * flight status for the same flight number and turns each search state into a
 * CysaTixSearchUiModel; reducing that model also fires a tracking event. The loading, refresh and
 * error flags live only in the state built by reduce, while the handle of the running status
 * observation is the one mutable field.
 */
package com.ixlelia.lhgroupapp.rotations

import androidx.lifecycle.viewModelScope
import app.booking3.FlightNumber
import app.config2.FeatureFlags2
import app.cysatix.FlightSearchState
import app.flightsearch2.FlightFinder
import app.resource.MviViewModel
import app.rotations.State as RotationsScreenState
import app.rotations3.RotationsUiModel
import app.tracking5.Rotations
import app.tracking5.TrackingManager
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import dispatchers.DispatcherProvider
import flight3.FlightUiModelMapper
import cysatix.CysaTixSearchUiModel
import flightstatus2.FlightStatusRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.joda.time.Instant
import kotlinx.coroutines.rx3.await
import viewmodel.AssistedViewModelFactory

class RotationsViewModel(
    private val input: Input,
    private val searchForPreviousFlightInteractor: FlightFinder,
    private val uiModelMapper: FlightUiModelMapper,
    private val featureConfig: FeatureFlags2,
    private val trackingManager: TrackingManager,
    private val cysaTixHeadlessSearch: FlightStatusRepository,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<
    RotationsScreenState,
    ViewEvent,
    RotationsViewModel.Event,
    NavigationEvent,
    >(
    initialState = RotationsScreenState(),
    uiDispatcher = dispatcherProvider.mainImmediate,
    eventsDispatcher = dispatcherProvider.default,
) {

    /**
     * Identifies the flight whose rotations are shown. dateMillis is an epoch-millisecond instant
     * that loadData reads as a UTC calendar date, and rootEntry is used only for tracking.
     */
    data class Input(
        val operatingNumber: String,
        val operatingAirline: String,
        val dateMillis: Long,
        val departureAirportCityName: String,
        val rootEntry: RotationsRootEntry,
    )

    interface ViewModelFactory : AssistedViewModelFactory<RotationsViewModel, Input>

    /**
     * Handle of the current flight-status observation, kept so that the next load can cancel it.
     * It stays null until the first load with tracking enabled.
     */
    private var cysaTixJob: Job? = null

    private fun cysaTixSearch() {
        // Cancelling the earlier job first stops an old observation from sending models alongside
        // the new one after a refresh or retry.
        cysaTixJob?.cancel()
        cysaTixJob = viewModelScope.launch(context = dispatcherProvider.default) {
            // The string form of this FlightNumber, built from airline and number, is the key
            // passed to the status repository.
            val flightNumber = FlightNumber(input.operatingAirline, input.operatingNumber)
            // collectLatest keeps the collector running until the next search replaces it,
            // turning each search state into a flight radar model.
            cysaTixHeadlessSearch.observeFlightStatus(flightNumber.toString()).collectLatest { state -> onCysaTixEvent(state) }
        }
    }

    // Any failure while loading the rotations turns the screen into its error state.
    override val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // The OnError reduction clears both the loading flag and the pull-to-refresh flag, so a
        // failed refresh also stops its indicator. Only the flight lookup in loadData is launched
        // with this handler.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            sendInternalEvent(Event.OnError)
        }
    }

    /**
     * The loading or refresh flag is set through an event before the coroutine starts. The flight
     * lookup and the status observation started below then run side by side, and neither waits for
     * the other.
     */
    private fun loadData(isFromPullToRefresh: Boolean) {
        updatePullToRefresh(isFromPullToRefresh)
        viewModelScope.launch(context = exceptionHandler) {
            val operatingAirline = input.operatingAirline
            val operatingNumber = input.operatingNumber
            // The instant is read in UTC rather than the device zone, so a dateMillis of 0 always
            // gives the date 1970-01-01.
            val date = Instant.ofEpochMilli(input.dateMillis).toDateTime(DateTimeZone.UTC).toLocalDate()
            val departureCityName = input.departureAirportCityName
            val param = FlightFinder.Param(
                operatingAirline = operatingAirline,
                operatingNumber = operatingNumber,
                date = date,
                flightDepartureAirportCityName = departureCityName,
            )

            // await suspends on the Rx result; an exception thrown here reaches exceptionHandler
            // and becomes OnError.
            val flight = searchForPreviousFlightInteractor.findFlight(param).await()
            val uiModel = uiModelMapper.map(flight)
            sendInternalEvent(Event.OnUiModelUpdated(uiModel))
        }

        // The flag is read again on every init, refresh or retry, so a change takes effect on the
        // next load.
        if (featureConfig.isAircraftTrackingEnabled()) {
            cysaTixSearch()
        }
    }

    /**
     * The three states differ only in two flags: success gives isLoading false and wasFlightFound
     * true, loading gives true and false, and error gives false and false.
     * isAircraftTrackingActive is re-read from the feature flags for each state.
     */
    private fun onCysaTixEvent(event: FlightSearchState) {
        when (event) {
            is FlightSearchState.FlightSearchSuccess -> sendUiModel(
                CysaTixSearchUiModel(
                    isLoading = false,
                    isAircraftTrackingActive = featureConfig.isAircraftTrackingEnabled(),
                    wasFlightFound = true,
                ),
            )
            is FlightSearchState.SearchLoading -> sendUiModel(
                CysaTixSearchUiModel(
                    isLoading = true,
                    isAircraftTrackingActive = featureConfig.isAircraftTrackingEnabled(),
                    wasFlightFound = false,
                ),
            )
            is FlightSearchState.SearchError -> sendUiModel(
                CysaTixSearchUiModel(
                    isLoading = false,
                    isAircraftTrackingActive = featureConfig.isAircraftTrackingEnabled(),
                    wasFlightFound = false,
                ),
            )
        }
    }

    private fun sendUiModel(model: CysaTixSearchUiModel) {
        sendInternalEvent(Event.OnCysaTixModelUpdated(cysaTixSearchUiModel = model))
    }

    /**
     * This runs from reduce for every status model, including loading ones. Each model with
     * tracking active therefore sends one tracking event, and a loading state reports wasFound
     * false.
     */
    private fun trackUiModel(uiModel: CysaTixSearchUiModel) {
        if (uiModel.isAircraftTrackingActive) {
            trackingManager.trackEvent(
                trackingEvent = Rotations.setTrackingButtonVisible(
                    wasFound = uiModel.wasFlightFound,
                    rootEntry = input.rootEntry.root,
                ),
            )
        }
    }

    /**
     * A pull-to-refresh sets only the refresh flag and leaves isLoading untouched. Other loads set
     * isLoading instead.
     */
    private fun updatePullToRefresh(isFromPullToRefresh: Boolean) {
        if (isFromPullToRefresh) sendInternalEvent(Event.UpdateIsPullToRefreshRefreshing)
        else sendInternalEvent(Event.OnLoad)
    }

    /**
     * Init, pull-to-refresh and retry all reload the data. The other three events map one-to-one
     * to navigation effects and leave the state unchanged.
     */
    override fun handleUiEvent(uiEvent: ViewEvent, state: RotationsScreenState) {
        when (uiEvent) {
            ViewEvent.OnInit -> loadData(isFromPullToRefresh = false)
            ViewEvent.OnPullToRefresh -> loadData(isFromPullToRefresh = true)
            ViewEvent.OnRetryPressed -> loadData(isFromPullToRefresh = false)
            ViewEvent.NavigateToLiveAircraftTracking -> emitEffect(NavigationEvent.NavigateToLiveAircraftTracking)
            ViewEvent.OnBackPressed -> emitEffect(NavigationEvent.NavigateBack)
            ViewEvent.OnHelpAndFeedbackPressed -> emitEffect(NavigationEvent.NavigateToHelpAndFeedback)
        }
    }

    /**
     * OnUiModelUpdated clears every flag, including isError, so a successful retry removes the
     * error state. OnLoad sets isLoading but leaves isError as it was until the result arrives.
     */
    override fun reduce(
        event: Event,
        state: RotationsScreenState,
    ): RotationsScreenState =
        when (event) {
            Event.OnError -> state.copy(
                isLoading = false,
                isPullToRefreshRefreshing = false,
                isError = true,
            )
            Event.UpdateIsPullToRefreshRefreshing -> state.copy(
                isPullToRefreshRefreshing = true,
            )
            Event.OnLoad -> state.copy(
                isLoading = true,
            )
            is Event.OnUiModelUpdated -> state.copy(
                isLoading = false,
                isPullToRefreshRefreshing = false,
                isError = false,
                rotationsUiModel = event.uiModel,
            )
            is Event.OnCysaTixModelUpdated ->
                state.copy(
                    cysaTixSearchUiModel = event.cysaTixSearchUiModel,
                ).also { trackUiModel(event.cysaTixSearchUiModel) }
        }

    /**
     * These events are sent by the view model's own code through sendInternalEvent. View events
     * reach the screen state only by way of them.
     */
    sealed interface Event {
        data class OnUiModelUpdated(
            val uiModel: RotationsUiModel,
        ) : Event

        data class OnCysaTixModelUpdated(val cysaTixSearchUiModel: CysaTixSearchUiModel) : Event

        data object OnError : Event

        data object UpdateIsPullToRefreshRefreshing : Event

        data object OnLoad : Event
    }
}
