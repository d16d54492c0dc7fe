/*
 * Keeps the state of a screen that shows one flight's status. A selected Flight and a search
 * status both feed a MediatorLiveData, which rebuilds the card state through
 * FlightStatusCardFactory, and uiState passes that state on with back-to-back equal values
 * dropped. refresh stores the request and sets loading. When feature37 is on it also starts a
 * headless status observation, and it runs a number search whose results arrive on the main
 * thread. Share, booking and calendar actions read the current flight or state and emit one-shot
 * events.
 */
package app.flightstatus.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.booking3.Flight
import app.booking3.FlightNumber
import app.booking3.PreviousFlight
import calendar.AllFlightsContract
import calendar.CalendarEvent
import calendar.CalendarEventFactory
import app.config2.FeatureFlags2
import dispatchers.DispatcherProvider
import app.event.PublishEvent
import app.cysatix.FlightSearchState
import app.flightsearch.FlightSearchByNumberInteractor
import app.flights.ShareItemFactory
import app.lifecycle.livedata.setEvent
import logging.ErrorLog
import app.dispatch.DispatcherProvider as CoreSchedulers
import app.tracking5.FlightStatus2
import app.tracking5.TrackingManager
import app.ui.flightcard.FlightCardUiModel
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import cysatix.CysaTixSearchStatus
import flightstatus.card.FlightStatusCardFactory
import flightstatus2.FlightStatusRepository
import app.flightstatus2.FlightStatusSingleResultState
import app.flightstatus2.RefreshFlightData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlightStatusSingleResultViewModel(
    private val flightUiModelMapper: FlightStatusCardFactory,
    private val flightSearchInteractor: FlightSearchByNumberInteractor,
    private val calendarEventFactory: CalendarEventFactory,
    private val shareItemFactory: ShareItemFactory,
    private val coreSchedulers: CoreSchedulers,
    private val trackingManager: TrackingManager,
    private val featureConfig: FeatureFlags2,
    private val cysaTixHeadlessSearch: FlightStatusRepository,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel(), AllFlightsContract {

    /**
     * Each refresh overwrites this, so findMatchingFlight always compares search results against
     * the flightId of the latest request.
     */
    private var refreshFlightData: RefreshFlightData? = null
    /**
     * Starts as not searching and no error, so the first card build has a status before any
     * headless search emits.
     */
    private val loadingState = MutableLiveData(CysaTixSearchStatus(false, false))
    private val selectedFlight = MutableLiveData<Flight>()
    private val shareEventsMutable = MutableLiveData<PublishEvent<Pair<PreviousFlight, String>>>()
    val shareEvents: LiveData<PublishEvent<Pair<PreviousFlight, String>>> get() = shareEventsMutable
    private val bookingCriteriaEventsMutable = MutableLiveData<PublishEvent<BookingCriteria>>()
    val bookingCriteriaEvents: MutableLiveData<PublishEvent<BookingCriteria>> get() = bookingCriteriaEventsMutable
    /**
     * The three sources in init either rebuild this value or patch it, and distinctUntilChanged on
     * uiState keeps an equal rebuilt state from reaching observers again.
     */
    private val uiMediator = MediatorLiveData<FlightStatusSingleResultState?>(null)
    val uiState: LiveData<FlightStatusSingleResultState?> = uiMediator.distinctUntilChanged()

    init {
        uiMediator.addSource(selectedFlight) { flight -> updateUiFromFlight(flight) }
        uiMediator.addSource(loadingState) { status -> updateUiFromStatus(status) }
        // The loading flag only patches an existing state, so before any flight is selected the
        // copy on null leaves the value null.
        uiMediator.addSource(isLoading) { isLoading -> updateUiLoading(isLoading) }
    }

    val flightData: LiveData<Flight> get() = selectedFlight

    // Maps flight radar search states onto the loading status shown in the card
    private inner class EventCollector : FlowCollector<FlightSearchState> {
        override suspend fun emit(value: FlightSearchState) {
            when (value) {
                is FlightSearchState.FlightSearchSuccess -> showError()
                is FlightSearchState.SearchLoading -> showLoading()
                is FlightSearchState.SearchError -> hideLoading()
            }
        }
    }

    /**
     * The factory's own isLoading is replaced by the flag already held in the mediator. For
     * example, if a refresh has set the flag to true when a flight arrives, the new card keeps
     * isLoading true until setLoading(false).
     */
    private fun updateUiFromFlight(flight: Flight) {
        val state = flightUiModelMapper.create(flight, loadingState.value)
        trackUiModel(state.flightCard)
        uiMediator.value = state.copy(isLoading = uiMediator.value?.isLoading == true)
    }

    private fun updateUiFromStatus(status: CysaTixSearchStatus) {
        // A status change before any flight is selected is dropped, and the next flight update
        // reads loadingState.value instead.
        val flight = selectedFlight.value ?: return
        val state = flightUiModelMapper.create(flight, status)
        trackUiModel(state.flightCard)
        uiMediator.value = state.copy(isLoading = uiMediator.value?.isLoading == true)
    }

    private fun updateUiLoading(isLoading: Boolean) {
        uiMediator.value = uiMediator.value?.copy(isLoading = isLoading)
    }

    private fun hideLoading() {
        loadingState.value = CysaTixSearchStatus(false, false)
    }

    private fun showLoading() {
        loadingState.value = CysaTixSearchStatus(true, false)
    }

    private fun showError() {
        loadingState.value = CysaTixSearchStatus(false, true)
    }

    /**
     * Returns a function that ignores its String argument and yields null while no flight is
     * selected.
     */
    override fun getFlightModel() = { _: String ->
        selectedFlight.value?.let { shareItemFactory.create(it) }
    }

    /**
     * The returned function ignores its argument and gives an empty list with no flight, otherwise
     * exactly one event.
     */
    override fun convertToCalendarEvents(): suspend (String) -> List<CalendarEvent> = { _: String ->
        selectedFlight.value?.let {
            listOf(calendarEventFactory.createEvent(it))
        } ?: emptyList()
    }

    /**
     * Fires only when uiState currently holds a state that has booking criteria.
     */
    fun onBookingClicked() {
        uiState.value?.bookingCriteria?.let { criteria ->
            bookingCriteriaEventsMutable.setEvent(criteria)
        }
    }

    /**
     * The click is tracked even when nothing is shared. An event goes out only if the selected
     * flight has a previousFlight, paired with the airline IATA code.
     */
    fun onShareClicked() {
        trackingManager.trackClickFlightStatusRotationsButton()
        selectedFlight.value?.let { flight ->
            flight.previousFlight?.let {
                shareEventsMutable.setEvent(it to flight.flightNumber.airlineIata)
            }
        }
    }

    /**
     * The optional headless observation and the number search run side by side. The first runs in
     * viewModelScope, and the second is an Rx subscription handed to addDisposable.
     */
    fun refresh(refreshFlightData: RefreshFlightData) {
        this.refreshFlightData = refreshFlightData
        setLoading(true)
        if (featureConfig.feature37) {
            searchForFlight(refreshFlightData.marketingFlightNumber)
        }
        flightSearchInteractor
            .searchByNumber(
                refreshFlightData.marketingFlightNumber.airlineIata,
                refreshFlightData.marketingFlightNumber.number,
                refreshFlightData.date,
            )
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ onSearchResult(it) }, { onSearchError(it) })
            .let(::addDisposable)
    }

    /**
     * Clears loading and reports the error, and the current flight and card stay as they were.
     */
    private fun onSearchError(throwable: Throwable) {
        setLoading(false)
        ErrorLog.report(throwable)
    }

    /**
     * Loading is cleared in every case. An empty list, or one with no matching flightId, leaves
     * the selected flight unchanged.
     */
    private fun onSearchResult(flights: List<Flight>) {
        setLoading(false)
        if (flights.isNotEmpty()) {
            val flight = findMatchingFlight(flights)
            if (flight != null) {
                selectedFlight.value = flight
            }
        }
    }

    /**
     * Shows the given flight at once, then refreshes with its own data so a result with the same
     * flightId replaces it.
     */
    fun selectFlight(flight: Flight) {
        selectedFlight.value = flight
        refresh(RefreshFlightData.fromFlight(flight))
    }

    private fun searchForFlight(flightNumber: FlightNumber) {
        // Collection runs in viewModelScope, so it ends when the view model is cleared, and each
        // state goes through EventCollector into loadingState.
        viewModelScope.launch {
            cysaTixHeadlessSearch.observeFlightStatus(flightNumber.toString())
                .collect(EventCollector())
        }
    }

    /**
     * Runs on every card rebuild, so the visibility event is sent each time a state is built while
     * rotations can be shown.
     */
    private fun trackUiModel(uiModel: FlightCardUiModel) {
        if (uiModel.aircraft.textLinks.canShowRotations) {
            trackingManager.trackEvent(
                FlightStatus2.setTrackingButtonVisible(
                    uiModel.aircraft.textLinks.cysaTixSearchUiModel.wasFlightFound
                )
            )
        }
    }

    /**
     * Returns the first flight whose flightId equals the stored request's, or null when none does.
     */
    private fun findMatchingFlight(flights: List<Flight>): Flight? {
        return flights.find {
            it.flightId == refreshFlightData?.flightId
        }
    }
}
