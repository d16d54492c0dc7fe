/*
 * Builds the flight detail screen state by merging a booking bound with per-leg flight status
 * search results into one grid UI model. The bound arrives as a reactive stream turned into
 * LiveData. Per-leg statuses come from coroutine searches that write into a lock-guarded map and
 * post copies of it. A MediatorLiveData recomputes the grid from whichever input changes, and the
 * airports, refresh flags, leg items, calendar events and share text are all read from that one
 * model. A manage-booking sync is observed only if setPendingNavigation chose that route before
 * openBound runs.
 */
package com.ixlelia.lhgroupapp.flightdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import banner.BannerUiModel
import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightNumber
import legs.ui.FlightAirportsUiModel
import legs.ui.FlightLegsViewModel
import calendar.CalendarEvent
import calendar.CalendarEventFactory
import calendar.ShareSegmentsUiModelFactoryProvider
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import component.BoundComponent
import app.config2.FeatureFlags2
import app.irregular2.Factory
import dispatchers.DispatcherProvider
import ui.error.ErrorBannerUiModelFactory
import app.event.PublishEvent
import flight.details.ui.FlightDetailsGridMapper
import flight.details.ui.FlightDetailsGridUiModel
import flight.details.ui.FlightDetailsLegAdapterUiModel
import flightstatus2.FlightStatusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import app.lifecycle.livedata.asNonNullLiveData
import logging.ErrorLog
import flightdetail.ui.FlightDetailFragmentArgs
import cysatix.CysaTixSearchStatus
import app.dispatch.DispatcherProvider as CoreSchedulers
import app.cysatix.FlightSearchState
import app.flights.ShareItemFactory
import app.share.ShareTextItem
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.tracking5.FlightDetails2
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager

/**
 * Screen-level state holder that also supplies calendar and share providers through
 * ShareSegmentsUiModelFactoryProvider.
 */
class FlightDetailViewModel(
    private val args: FlightDetailFragmentArgs,
    boundViewModelComponent: BoundComponent,
    private val flightGridUiModelMapper: FlightDetailsGridMapper,
    private val calendarEventFactory: CalendarEventFactory,
    private val shareItemFactory: ShareItemFactory,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val errorBannerUiModelFactory: ErrorBannerUiModelFactory,
    private val trackingManager: TrackingManager,
    private val dispatcherProvider: DispatcherProvider,
    private val featureConfig: FeatureFlags2,
    private val cysaTixHeadlessSearch: FlightStatusRepository,
    coreSchedulers: CoreSchedulers
) : FlightLegsViewModel(boundViewModelComponent, triggerRefreshInteractor, coreSchedulers), ShareSegmentsUiModelFactoryProvider {
    /**
     * Read and cleared by subscribeManageBooking, so the route it stores is acted on at most once
     * per openBound.
     */
    private var pendingNavigation: ScreenRoute? = null
    private val results: MutableLiveData<PublishEvent<FlightDetailEvent>> = MutableLiveData()
    val events: LiveData<PublishEvent<FlightDetailEvent>> = results
    private val boundState: LiveData<Bound> = getBoundFlow().toLiveData()
    /**
     * Keyed by the leg's index on the grid; changed only inside putLegStatus while holding this
     * map's lock.
     */
    private val legStatuses = mutableMapOf<Int, CysaTixSearchStatus>()
    /**
     * Starts as an empty map, so a bound that arrives before any search result is mapped with no
     * statuses.
     */
    private val legStatusesLive = MutableLiveData<Map<Int, CysaTixSearchStatus>>(emptyMap())

    init {
        applyEntryTracking()
    }

    private val banner = MutableLiveData(BannerUiModel.default)
    val bannerState: LiveData<BannerUiModel> = banner

    /**
     * Either source can trigger a rebuild: a new bound reads the latest statuses, while a status
     * change is dropped until a bound exists.
     */
    private val uiModelLive = MediatorLiveData<FlightDetailsGridUiModel>().apply {
        addSource(boundState) { bound ->
            val legStatus = legStatusesLive.value
            val uiModel = flightGridUiModelMapper.map(bound, legStatus ?: emptyMap())
            trackAircraftTrackingButtons(uiModel)
            value = uiModel
        }

        addSource(legStatusesLive) { legStatusesMap ->
            val bound = boundState.value ?: return@addSource
            val uiModel = flightGridUiModelMapper.map(bound, legStatusesMap)
            trackAircraftTrackingButtons(uiModel)
            value = uiModel
        }
    }

    private val airports: LiveData<List<FlightAirportsUiModel>> =
        uiModelLive.map { model -> model.airportsUiModel }

    /**
     * True only when the model holds two or more adapter items, for example false for one leg and
     * true for two.
     */
    override val refreshingLiveData: LiveData<Boolean> =
        uiModelLive.map { it.flightAdapterCount > 1 }

    /**
     * Also true before the first model is built, when the value is still null.
     */
    override val isRefreshEnabled: Boolean
        get() = uiModelLive.value?.isEmpty() ?: true

    override val legItemsLiveData: LiveData<List<FlightAirportsUiModel>> = airports

    fun getUiModelLive(): MediatorLiveData<FlightDetailsGridUiModel> {
        return uiModelLive
    }

    @Suppress("MagicNumber", "NestedBlockDepth")
    fun startCysaTixRequests(legIndexOnGrid: Int) {
        // Runs on the default dispatcher, which is why putLegStatus uses postValue rather than
        // setting the value directly.
        viewModelScope.launch(context = dispatcherProvider.default) {
            searchForFlight(legIndexOnGrid)
                .collectLatest { searchState ->
                    when (searchState) {
                        is FlightSearchState.FlightSearchSuccess -> {
                            markLegDone(legIndexOnGrid)
                        }

                        is FlightSearchState.SearchLoading -> {
                            markLegLoading(legIndexOnGrid)
                        }

                        is FlightSearchState.SearchError -> {
                            markLegError(legIndexOnGrid)
                        }
                    }
                }
        }
    }

    // Emits the flight radar search state of the leg at the given grid index while the feature is enabled.
    private fun searchForFlight(legIndexOnGrid: Int): Flow<FlightSearchState> {
        // Each bound emission rebuilds the index-to-flight-number map. The feature flag is read
        // again on every emission. An index with no booking yields null and is skipped.
        // flatMapLatest cancels the earlier search when a later bound emission starts a new
        // one.
        return getBoundFlow()
            .asFlow()
            .map { bound -> buildLegFlightNumbers(bound) }
            .filter { featureConfig.isCysaTixEnabled }
            .map { legFlightNumbers ->
                legFlightNumbers[legIndexOnGrid]
            }
            .filterNotNull()
            .flatMapLatest { flightNumber ->
                cysaTixHeadlessSearch.observeFlightStatus(
                    flightNumber.toString()
                )
            }
    }

    fun getLegFlow(position: Int): LiveData<FlightDetailsLegAdapterUiModel> {
        // getOrNull turns an out-of-range position into null instead of throwing.
        return uiModelLive.map { uiModel ->
            uiModel.flightAdapterUiModels.getOrNull(position)
        }.asNonNullLiveData()
    }

    private fun markLegDone(legIndex: Int) {
        val newLeg = CysaTixSearchStatus(isLoading = false, isInTrip = true)
        putLegStatus(legIndex, newLeg)
    }
    private fun markLegLoading(legIndex: Int) {
        val newLeg = CysaTixSearchStatus(isLoading = true, isInTrip = false)
        putLegStatus(legIndex, newLeg)
    }
    private fun markLegError(legIndex: Int) {
        val newLeg = CysaTixSearchStatus(isLoading = false, isInTrip = false)
        putLegStatus(legIndex, newLeg)
    }
    /**
     * Searches for different legs can run at once, so the lock keeps writes to the shared map from
     * overlapping.
     */
    private fun putLegStatus(legIndex: Int, newLeg: CysaTixSearchStatus) {
        synchronized(legStatuses) {
            legStatuses[legIndex] = newLeg
            // Posts a copy, so observers keep a snapshot that later writes to legStatuses cannot
            // change.
            legStatusesLive.postValue(legStatuses.toMap())
        }
    }

    /**
     * Grid index is taken to be the booking's position in the bound, so three bookings give keys
     * 0, 1 and 2.
     */
    private fun buildLegFlightNumbers(bound: Bound): Map<Int, FlightNumber> {
        return bound.flightBookings
            .mapIndexed { index, flightBooking -> index to flightBooking.flight.flightNumber }
            .toMap()
    }

    private fun subscribeManageBooking() {
        // Clearing the route first means a second openBound call does not add a second sync
        // subscription.
        if (pendingNavigation == ScreenRoute.ManageMyBooking) {
            pendingNavigation = null
            val disposable = triggerRefreshInteractor
                .observeSync(SyncTrigger.MANAGE_MY_BOOKING)
                .subscribe(
                    { onManageBookingDone() },
                    { error -> ErrorLog.report(error) }
                )
            // Passed to addDisposable so the subscription is tied to this view model.
            addDisposable(disposable)
        }
    }

    private fun onManageBookingDone() {
        // No follow-up action is needed once the sync has completed.
    }

    /**
     * The lambda reads uiModelLive when it is called, not when it is created, and returns an empty
     * list while no model exists. The bookingProcessId argument is not used.
     */
    override fun getCalendarEventsProvider(): suspend (bookingProcessId: String) -> List<CalendarEvent> {
        return {
            uiModelLive.value?.let { uiModel ->
                uiModel.flightsBookings.map {
                    calendarEventFactory.create(flightBooking = it)
                }
            }.orEmpty()
        }
    }

    /**
     * Gives null instead of a share item while no grid model has been built yet.
     */
    override fun getShareItemProvider(): (bookingProcessId: String) -> ShareTextItem? {
        return {
            uiModelLive.value?.let { uiModel ->
                uiModel.flightsBookings.let { shareItemFactory.create(it) }
            }
        }
    }

    fun openBound(boundId: String) {
        // Subscribes before forcing the refresh so the manage-booking sync it triggers can be
        // observed.
        subscribeManageBooking()
        forceRefreshBound(boundId = boundId)
    }
    fun setPendingNavigation(route: ScreenRoute?) {
        pendingNavigation = route
    }

    fun onFlightSelected(flight: Flight){
        // Uses setValue, so it must be called on the main thread, unlike hideBanner, which posts
        // its value.
        results.value = PublishEvent(FlightDetailEvent.ShareFlightDetails(flight))
    }
    fun hideBanner() {
        // Copies the current banner with only its visibility changed. If no banner value is set,
        // null is posted.
        banner.postValue(banner.value?.copy(isVisible = false))
    }

    /**
     * Sends one tracking event for each leg whose aircraft tracking link is shown, carrying
     * whether the flight was found. It runs on every recompute of the grid model.
     */
    private fun trackAircraftTrackingButtons(uiModel: FlightDetailsGridUiModel) {
        uiModel.flightAdapterUiModels
            .map { flightDetailsLegAdapterUiModel ->
                flightDetailsLegAdapterUiModel.legCardUiModel.flightUiModel.aircraft.textLinks
            }.filter { textLinksUiModel ->
                textLinksUiModel.cysaTixSearchUiModel.shouldShowAircraftTracking(textLinksUiModel.showRotationsButton)
            }.forEach { text ->
                trackingManager.trackEvent(
                    FlightDetails2
                        .setTrackingButtonVisible(text.cysaTixSearchUiModel.wasFlightFound)
                )
            }
    }
    private fun applyEntryTracking() {
        val route = args.wayOfEntry
        // Only entry from a seat-change notification records the flight details screen, and every
        // other way of entry records nothing.
        when (route) {
            FragmentWayOfEntry.NOTIFICATION_SEAT_CHANGE -> {
                trackingManager.trackScreen(ScreenRoute.FlightDetails)
            }
            else -> {
            }
        }
    }
    /**
     * Creates the view model from the fragment arguments.
     */
    interface FlightDetailViewModelFactory : Factory<FlightDetailViewModel, FlightDetailFragmentArgs>
}
