/*
 * Holds the flights from a search or passed in directly, and merges them with the loading flag
 * into one UI state for the screen. searchFlights turns loading on and subscribes to the
 * interactor. The result goes to handleFlights and a failure goes to handleError, and both turn
 * loading off. A mediator rebuilds the whole state whenever the flights or the loading flag
 * change. The share and calendar lookups, and addFlightToCalendar, find a flight by id in whatever
 * list is held at the time of the call.
 */
package app.flightstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.booking3.Flight
import calendar.AllFlightsContract
import calendar.CalendarEvent
import calendar.CalendarEventFactory
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import app.event.PublishEvent
import app.flightsearch.FlightSearchByCriteriaInteractor
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.ui.FlightStatusUiState
import app.flights.ShareItemFactory
import app.lifecycle.livedata.setEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.share.ShareTextItem
import app.ui.flightcard.FlightCardUiModelMapper
import app.viewmodel.BaseViewModel
import booking.criteria.BookingCriteriaMapper
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

class FlightStatusResultListViewModel(
    private val flightUiModelMapper: FlightCardUiModelMapper,
    private val searchInteractor: FlightSearchByCriteriaInteractor,
    private val calendarEventFactory: CalendarEventFactory,
    private val shareItemFactory: ShareItemFactory,
    private val bookingCriteriaFactory: BookingCriteriaMapper,
    private val coreSchedulers: DispatcherProvider,
) : BaseViewModel(), AllFlightsContract {
    /**
     * The single source of flights, which the mediator and findFlightInList both read.
     */
    private val flightsLiveData = MutableLiveData<List<Flight>>()
    private val bookingCriteriaLiveData = MutableLiveData<PublishEvent<BookingCriteria>>()
    /**
     * Starts with an empty list and isLoading true, so observers see a loading state before any
     * result arrives.
     */
    private val uiStateMediator: MediatorLiveData<FlightStatusUiState> =
        MediatorLiveData<FlightStatusUiState>(
            FlightStatusUiState(originList = persistentListOf(), isLoading = true),
        )
    /**
     * Drops a state equal to the one emitted just before it, so observers are not redrawn for
     * repeats.
     */
    val uiState: LiveData<FlightStatusUiState> = uiStateMediator.distinctUntilChanged()
    /**
     * The returned lambda gives null when the id is not in the current list, so nothing is shared
     * for an unknown flight.
     */
    override fun getFlightModel(): (flightId: String) -> ShareTextItem? =
        { flightId -> findFlightInList(flightId)?.let(shareItemFactory::create) }
    /**
     * Gives an empty list when the id is not found, otherwise exactly one event for the matching
     * flight.
     */
    override fun convertToCalendarEvents(): suspend (flightId: String) -> List<CalendarEvent> =
        { flightId -> findFlightInList(flightId)?.let { flight -> listOf(calendarEventFactory.createEvent(flight)) }.orEmpty() }

    init {
        // Each source rebuilds the full state and pairs its own new value with the latest value of
        // the other source.
        uiStateMediator.addSource(flightsLiveData) { flights -> publishFlights(flights) }
        uiStateMediator.addSource(isLoading) { isLoading -> publishLoadedState(isLoading) }
    }

    val bookingCriteria: MutableLiveData<PublishEvent<BookingCriteria>>
        get() = bookingCriteriaLiveData

    val flights: LiveData<List<Flight>>
        get() = flightsLiveData

    /**
     * Maps the flights again on every rebuild, so a change to the loading flag alone also maps the
     * list again.
     */
    private fun buildUiState(
        flights: List<Flight>,
        isLoading: Boolean,
    ): FlightStatusUiState = FlightStatusUiState(
        originList = flightUiModelMapper.mapFlights(flights).toImmutableList(),
        isLoading = isLoading,
    )

    /**
     * Returns null before any list is set; if ids repeat, the first match wins.
     */
    private fun findFlightInList(flightId: String): Flight? = flights.value?.firstOrNull { it.flightId == flightId }

    private fun publishFlights(flights: List<Flight>) {
        uiStateMediator.value = buildUiState(
            flights = flights,
            isLoading = isLoading.value == true,
        )
    }

    private fun publishLoadedState(isLoading: Boolean) {
        // Loading can change before any flights have arrived; in that case the state is built from
        // an empty list.
        val currentFlights = flightsLiveData.value ?: emptyList()
        uiStateMediator.value =
            buildUiState(
                flights = currentFlights,
                isLoading = isLoading,
            )
    }

    private fun handleError(throwable: Throwable) {
        // Leaves the flights untouched, so the previous list stays on screen after a failed
        // search.
        setLoading(false)
        ErrorLog.report(throwable)
    }

    private fun handleFlights(flights: List<Flight>) {
        // Loading is cleared before the flights are set, so the mediator emits twice: first the
        // old list not loading, then the new list.
        setLoading(false)
        // An empty result replaces the previous list too, so no earlier search's flights stay on
        // screen.
        flightsLiveData.value = flights
    }

    /**
     * An unknown id emits no event.
     */
    fun addFlightToCalendar(flightId: String) {
        findFlightInList(flightId)?.let { flight ->
            bookingCriteriaLiveData.setEvent(bookingCriteriaFactory.buildCriteriaForFlight(flight))
        }
    }

    fun searchFlights(searchCriteria: FlightStatusSearchCriteria) {
        setLoading(true)
        val disposable =
            searchInteractor
                .searchFlights(searchCriteria)
                .observeOn(coreSchedulers.mainThread)
                .subscribe(::handleFlights, ::handleError)
        // Registering the subscription lets it be disposed together with the view model.
        addDisposable(disposable)
    }

    /**
     * Does not touch the loading flag, so a search still running keeps showing as loading.
     */
    fun setFlights(flights: List<Flight>) {
        // As with a search result, an empty list here replaces the current flights.
        flightsLiveData.value = flights
    }
}
