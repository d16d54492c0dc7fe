/*
 * Runs the flight status search screen as an MVI view model. handleUiEvent turns each
 * MainScreenUiEvent into a navigation effect, an internal event or a search. A search runs on the
 * io dispatcher: it posts OnLoadingStarted, awaits the interactor and then posts the success
 * event. Any error thrown along the way reaches exceptionHandler and becomes OnFlightSearchError.
 * reduce turns each internal event into a new FlightStatusSearchState, tracking errors, choosing
 * banners and emitting result navigation as it goes.
 */
package flightstatus.search.mainscreen

import androidx.lifecycle.viewModelScope
import banner.BannerUiModel
import app.booking3.Flight
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import dispatchers.DispatcherProvider
import app.banner3.ErrorBannerProvider
import app.flightsearch.FlightSearchByCriteriaInteractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.resource.MviViewModel
import kotlinx.coroutines.rx3.await
import app.flightstatus.search.FlightStatusSearchCriteria
import tracking.TrackingManager

class FlightStatusSearchViewModel(
    private val initialStateProvider: FlightStatusSearchInitialState,
    private val searchInteractor: FlightSearchByCriteriaInteractor,
    private val bannerUiModelFactory: ErrorBannerProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingManager: TrackingManager,
) : MviViewModel<
        FlightStatusSearchState,
        MainScreenUiEvent,
        FlightStatusSearchViewModel.FlightStatusSearchEvent,
        SearchNavigation,
    >(
        initialStateProvider,
        dispatcherProvider.main,
        dispatcherProvider.default,
    ) {
    /**
     * Turns exceptions thrown in doSearch's coroutine into OnFlightSearchError, so a failed
     * request clears loading and shows a banner.
     */
    override val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            sendInternalEvent(FlightStatusSearchEvent.OnFlightSearchError(exception))
        }

    override fun handleUiEvent(
        uiEvent: MainScreenUiEvent,
        state: FlightStatusSearchState,
    ) {
        // Back and feedback only emit navigation effects and leave the state alone, while hiding
        // the banner and invalid data go through reduce so the banner change becomes part of the
        // state.
        when (uiEvent) {
            is MainScreenUiEvent.OnSearchClicked -> doSearch(uiEvent.criteria)
            MainScreenUiEvent.OnHideBannerClicked -> sendInternalEvent(FlightStatusSearchEvent.OnHideBannerClicked)
            MainScreenUiEvent.OnNavigateBackClicked -> emitEffect(SearchNavigation.NavigateBack)
            MainScreenUiEvent.OnFeedbackButtonClicked -> emitEffect(SearchNavigation.NavigateToFeedback)
            MainScreenUiEvent.OnInvalidDataSelected -> sendInternalEvent(FlightStatusSearchEvent.ShowInvalidDataBanner)
        }
    }

    override fun reduce(
        event: FlightStatusSearchEvent,
        state: FlightStatusSearchState,
    ) = when (event) {
        // Starting a search also clears any banner left over from an earlier attempt.
        FlightStatusSearchEvent.OnLoadingStarted -> state.copy(loading = true, bannerUiModel = BannerUiModel.default)
        is FlightStatusSearchEvent.OnFlightSearchSuccess -> state.applySearchResults(event.flights)
        is FlightStatusSearchEvent.OnFlightSearchError -> state.applySearchError(event.error)
        FlightStatusSearchEvent.OnHideBannerClicked -> state.copy(bannerUiModel = BannerUiModel.default)
        FlightStatusSearchEvent.ShowInvalidDataBanner -> {
            state.copy(bannerUiModel = bannerUiModelFactory.generalErrorBanner())
        }
    }

    /**
     * Tracks the failure, then picks a banner by exception type: EntryNotFoundException gets the
     * timeout banner, EndpointGoneException gets a network banner whose callback opens the
     * unsupported-service screen, and anything else gets the server error banner. Flights from
     * earlier results are kept.
     */
    private fun FlightStatusSearchState.applySearchError(
        throwable: Throwable,
    ): FlightStatusSearchState {
        // Track the error
        trackSearchError(throwable)

        // Determine the appropriate error banner based on the throwable type
        val bannerUiModel = when (throwable) {
            is EntryNotFoundException -> bannerUiModelFactory.timeoutBanner()
            is EndpointGoneException ->
                bannerUiModelFactory.networkErrorBanner {
                    // This effect sits inside the banner's callback, so it fires only when that
                    // callback is invoked.
                    emitEffect(SearchNavigation.NavigateToServiceNotSupported)
                }
            else -> bannerUiModelFactory.serverErrorBanner()
        }

        return copy(
            loading = false,
            bannerUiModel = bannerUiModel,
        )
    }

    /**
     * Stores the flights, clears loading and navigates by count: one flight opens the
     * single-result screen, three open the result list, and an empty list stays here with the
     * timeout banner.
     */
    private fun FlightStatusSearchState.applySearchResults(flights: List<Flight>): FlightStatusSearchState {
        // Show error when no flights found; otherwise clear banner.
        val bannerUiModel =
            if (flights.isEmpty()) {
                bannerUiModelFactory.timeoutBanner()
            } else {
                BannerUiModel.default
            }

        when (flights.size) {
            0 -> { /* NO-OP, error banner gets shown */
            }
            1 -> emitEffect(SearchNavigation.NavigateToFlightStatusSingleResult(flights))
            else -> emitEffect(SearchNavigation.NavigateToFlightStatusResultList(flights))
        }

        return copy(
            loading = false,
            flights = flights,
            bannerUiModel = bannerUiModel,
        )
    }

    private fun doSearch(criteria: FlightStatusSearchCriteria) {
        // Adding the handler to the launch context routes an await failure to exceptionHandler;
        // loading is set before the request starts waiting.
        viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            sendInternalEvent(FlightStatusSearchEvent.OnLoadingStarted)
            val flights = searchInteractor.searchFlights(criteria).await()
            sendInternalEvent(FlightStatusSearchEvent.OnFlightSearchSuccess(flights))
        }
    }

    /**
     * Uses the same three exception categories as the banner choice in applySearchError.
     */
    private fun trackSearchError(throwable: Throwable) {
        when (throwable) {
            is EntryNotFoundException -> trackingManager.trackEntryNotFound()
            is EndpointGoneException -> trackingManager.trackEndpointGone()
            else -> trackingManager.trackServerError()
        }
    }

    /**
     * Open so the starting state can be swapped; by default it gives no flights, loading off and
     * the default banner.
     */
    open class FlightStatusSearchInitialState : MviViewModel.StateProvider<FlightStatusSearchState> {
        override fun invoke(): FlightStatusSearchState = FlightStatusSearchState()
    }

    /**
     * Internal events that reduce turns into state.
     */
    sealed class FlightStatusSearchEvent {
        data object OnLoadingStarted : FlightStatusSearchEvent()

        data object OnHideBannerClicked : FlightStatusSearchEvent()

        data object ShowInvalidDataBanner : FlightStatusSearchEvent()

        data class OnFlightSearchSuccess(
            val flights: List<Flight>,
        ) : FlightStatusSearchEvent()

        data class OnFlightSearchError(
            val error: Throwable,
        ) : FlightStatusSearchEvent()
    }
}
