/*
 * Backs the all-flights screen by turning the auth state stream into a stream of UI models.
 * Unauthenticated users get an empty model, profile users get upcoming and recent bounds once
 * booking sync has run, and PNR users get bounds plus PNR data. Each model built from bounds also
 * schedules check-in notifications and replaces a lock-guarded bound list, which the share,
 * calendar and lookup methods read. Tab selection, scroll state, manual refresh and the
 * notifications permission prompt are kept in flows, LiveData and plain fields. Rx subscriptions
 * are handed to addDisposable, and coroutines run in viewModelScope.
 */
package allflights

import anomaly.AnomalyAcknowledgementInteractor
import anomalykey.BoundAnomalyKey
import selector.AnomalyFlightSelector
import bookings.IrregularityStatusMapper
import auth.AuthState
import auth.AuthStateStream
import app.auth.AuthPnrDataProvider
import booking.flow.FlightsAndLoginChecker
import app.base.BaseViewModel
import app.booking3.Bound
import app.flight.bounds.GetBoundsInteractor
import sync.GetBookingSyncStateInteractor
import sync.IsInitialBookingSyncInProgressInteractor
import calendar.AllFlightsContract
import calendar.CalendarEvent
import calendar.CalendarEventFactory
import checkin.CheckInNotificationScheduler
import app.config2.FeatureFlags2
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import app.event.PublishEvent
import livedata.asImmutable
import logging.Logger
import app.webview4.WebViewConfigStore
import notifications2.NotificationSettings
import app.navigation.NavigationPreferenceGate
import app.pnr.PnrSearchGateway
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.flights.ShareItemFactory
import app.share.ShareTextItem
import tripinsert.TripInsertInfoStore
import app.trips.AllFlightsUiModel
import app.trips.AllFlightsUiModelMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.rxSingle

internal class AllFlightsViewModel constructor(
    private val authStateProvider: AuthStateStream,
    private val featureConfig: FeatureFlags2,
    getBoundsInteractor: GetBoundsInteractor,
    getBookingSyncStateInteractor: GetBookingSyncStateInteractor,
    private val allFlightsUiModelMapper: AllFlightsUiModelMapper,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val calendarEventFactory: CalendarEventFactory,
    private val shareItemFactory: ShareItemFactory,
    private val checkInNotificationScheduler: CheckInNotificationScheduler,
    private val coreSchedulers: DispatcherProvider,
    private val anomalyFlightSelector: AnomalyFlightSelector,
    private val removePnrInteractor: PnrSearchGateway,
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val anomalyAcknowledgementInteractor: AnomalyAcknowledgementInteractor,
    private val anomalyProvider: IrregularityStatusMapper,
    private val tripInsertInfoStore: TripInsertInfoStore,
    private val areNotificationsEnabledChecker: NotificationSettings,
    private val isInitialBookingSyncInProgressInteractor: IsInitialBookingSyncInProgressInteractor,
    private val isOnboardingDoneInteractor: NavigationPreferenceGate,
    private val shouldDisplayRegisterToIxviLiaBannerInteractor: FlightsAndLoginChecker,
    private val ixviLiaExploreStatusForADayUrlFactory: WebViewConfigStore
) : BaseViewModel(), AllFlightsContract {
    /**
     * Starts at 0. resetTab and every later login state change set it back to 0.
     */
    private val selectTabFlow = MutableStateFlow(0)
    private val selectedTabIndex: StateFlow<Int> = selectTabFlow
    /**
     * While true, isAllFlightsReady returns false.
     */
    var isLoadingBlocked = false
    /**
     * Written in doOnNext on the dbIO subscription and read by getCurrentUiModel on the caller's
     * thread, so writes must be visible across threads.
     */
    @Volatile
    private var cachedUiModel: AllFlightsUiModel? = null
    var upcomingCount = 0
    var recentCount = 0
    var flightCount = 0
    /**
     * Read once when scrollPositionFlow is built, so that flow starts at 0. After that,
     * setScrollPosition updates both.
     */
    var savedPosition = 0
    /**
     * No replay and no buffer, so an emit with no collector is dropped and is not delivered later.
     */
    private val refreshFlow = MutableSharedFlow<Unit>()
    private val refreshTrigger: SharedFlow<Unit> = refreshFlow

    // Skips the first value so that only later login state changes are seen
    private val loginStateChanges: Flow<Boolean> = authStateProvider.authenticatedStream
        .asFlow()
        .drop(1)
        .distinctUntilChanged()

    /**
     * Guarded by synchronized(bounds) because buildUiModel refills it on the dbIO thread while
     * readers may run on other threads. The order is upcoming bounds, then recent bounds.
     */
    private val bounds = ArrayList<Bound>()

    /**
     * On error, onErrorReturnItem emits one empty list and the stream ends, so no later updates
     * arrive.
     */
    private val allBoundsFlow = getBoundsInteractor.getAllBounds()
        .onErrorReturnItem(emptyList())

    private val upcomingFlightsFlow = getBoundsInteractor.getUpcomingBounds()
        .onErrorReturnItem(emptyList())

    private val recentFlightsFlow = getBoundsInteractor.getRecentBounds()
        .onErrorReturnItem(emptyList())

    /**
     * Has no error fallback of its own. An error here reaches uiModelEventFlow's onErrorReturnItem
     * and ends the UI stream with the empty model.
     */
    private val bookingSyncStateFlow = getBookingSyncStateInteractor.getBookingSyncState()

    private val errorLiveData = MutableLiveData<String>()
    private val unauthorizedErrors: LiveData<String> = errorLiveData.asImmutable()

    /**
     * True for UNAUTHENTICATED and PNR. An auth stream error is treated as UNAUTHENTICATED, so the
     * value is true.
     */
    private val isNotProfileLiveData: LiveData<Boolean> = authStateProvider.getAuthStates()
        .onErrorReturnItem(AuthState.UNAUTHENTICATED)
        .map { it != AuthState.PROFILE }
        .toLiveData()

    private val authStatesFlow = authStateProvider.getAuthStates()
    /**
     * switchMap cancels the previous state's source on each auth change, so only the current
     * state's models are emitted. distinctUntilChanged compares models with equals, and doOnNext
     * keeps the latest one for getCurrentUiModel.
     */
    private val uiModelEventFlow = authStatesFlow
        .switchMap(::mapAuthState)
        .onErrorReturnItem(allFlightsUiModelMapper.createEmptyModel())
        .subscribeOn(coreSchedulers.dbIO)
        .distinctUntilChanged()
        .doOnNext { cachedUiModel = it }
    /**
     * toLiveData subscribes only while the LiveData has active observers, so cachedUiModel and
     * bounds update only during that time.
     */
    private val uiModelLiveData = uiModelEventFlow.toLiveData()

    /**
     * Receives one event each time the trip insert store reports true.
     */
    private val refreshStatusLiveData = MutableLiveData<PublishEvent<Unit>>()

    private val refreshingLiveData = MutableLiveData(false)
    /** True from a refresh's start until it finishes or fails. */
    val isRefreshing: LiveData<Boolean> = refreshingLiveData

    private val scrollPositionFlow = MutableStateFlow(savedPosition)
    /** First visible position of the list; kept here so it outlives the fragment's view. */
    val scrollPosition: StateFlow<Int> = scrollPositionFlow
    var scrollOffset = 0
        private set

    private val toastLiveData = MutableLiveData<PublishEvent<String>>()
    val toastMessages: LiveData<PublishEvent<String>> = toastLiveData

    private val notificationsPermissionDialogLiveData = MutableLiveData<PublishEvent<Unit>>()
    /** Asks the screen to show the dialog that explains the notifications permission. */
    val notificationsPermissionDialogEvent: LiveData<PublishEvent<Unit>> = notificationsPermissionDialogLiveData
    /**
     * Both flags live only in this instance, so a new view model asks again.
     */
    private var notificationsPermissionDialogShown = false
    private var notificationsPermissionRequested = false

    /**
     * The login collector, the anomaly tracking and the trip insert subscription all start at
     * construction, whether or not the screen observes anything.
     */
    init {
        initLiveDataSwitchMap()

        trackAnomalies()

        // Only true values pass. observeOn(mainThread) is needed because setting LiveData.value
        // off the main thread throws.
        tripInsertInfoStore.observeChanges()
            .filter { it }
            .observeOn(coreSchedulers.mainThread)
            .subscribe(
                { refreshStatusLiveData.value = PublishEvent(Unit) },
                { logError(it) }
            )
            .let(::addDisposable)
    }

    /**
     * Because the first auth value is dropped, opening the screen keeps the current tab. Only a
     * later login or logout resets it to the first tab.
     */
    private fun initLiveDataSwitchMap() {
        viewModelScope.launch {
            loginStateChanges.collect { selectTab(0) }
        }
    }

    /**
     * Each bound becomes a key string. An unchanged key list is skipped, and an empty one is
     * filtered out, so deleteAllExcept is never called with an empty list. For example, bounds A
     * and B give deleteAllExcept([keyA, keyB]).
     */
    private fun trackAnomalies() {
        allBoundsFlow
            .map { boundList -> boundList.map { BoundAnomalyKey(it, anomalyProvider).toString() } }
            .distinctUntilChanged()
            .filter { it.any() }
            .subscribe { trackLogonToAcknowledgeIrregularity(it) }
            .let(::addDisposable)
    }

    /**
     * On failure, only the ids are logged; the throwable is not.
     */
    private fun trackLogonToAcknowledgeIrregularity(anomalyIds: List<String>) {
        anomalyAcknowledgementInteractor.deleteAllExcept(anomalyIds)
            .subscribe(
                { doNothing() },
                { logAcknowledgeError(anomalyIds) }
            )
            .let(::addDisposable)
    }

    private fun createShareItemModelFromBound(bound: Bound): ShareTextItem? {
        return shareItemFactory.create(bound.flightBookings)
    }

    /**
     * The lookup runs when the returned lambda is called, not when getFlightModel is called, so it
     * sees the bound list of that moment. It yields null if no bound has the id or the factory
     * returns null.
     */
    override fun getFlightModel(): (String) -> ShareTextItem? = { boundId ->
        synchronized(bounds) { bounds.firstOrNull { it.id == boundId } }
            ?.let { createShareItemModelFromBound(it) }
    }

    private fun mapAuthState(authState: AuthState): Flowable<AllFlightsUiModel> {
        return when (authState) {
            AuthState.UNAUTHENTICATED -> unauthenticatedUiModelFlow()
            AuthState.PROFILE -> profileUiModelFlow()
            AuthState.PNR -> pnrUiModelFlow()
        }
    }

    /**
     * Each new sync status restarts the combine. combineLatest waits until all three sources have
     * emitted once, then rebuilds on any of them. isAllFlightsReady is read at each emission and
     * is not watched, so changing isLoadingBlocked alone emits nothing.
     */
    private fun pnrUiModelFlow(): Flowable<AllFlightsUiModel> {
        return bookingSyncStateFlow
            .switchMap { status ->
                Flowables.combineLatest(
                    upcomingFlightsFlow,
                    recentFlightsFlow,
                    authPnrDataProvider.getAllPnrData()
                ) { upcomingFlights, pastFlights, pnrSummaries ->
                    allFlightsUiModelMapper.mapSyncState(
                        status,
                        upcomingFlights,
                        pastFlights,
                        pnrSummaries,
                        isAllFlightsReady()
                    )
                        .let { ui -> buildUiModel(ui, upcomingFlights, pastFlights) }
                }.distinctUntilChanged()
            }
    }

    private fun scheduleCheckIns(bookings: List<Bound>) {
        checkInNotificationScheduler.schedule(bookings)
    }

    /**
     * For example, no upcoming bounds and a signed-in user gives
     * checkUpcomingFlightsAndLogin(false, true).
     */
    private suspend fun areFlightsToBeInjectedToOta(upcomingBounds: List<Bound>): Boolean {
        val hasFlights = upcomingBounds.isNotEmpty()
        return shouldDisplayRegisterToIxviLiaBannerInteractor.checkUpcomingFlightsAndLogin(
            hasFlights,
            !authStateProvider.isUnauthenticated()
        )
    }

    /**
     * An unsynced status shows only the loading model. Otherwise, each new upcoming list restarts
     * the combine with a fresh rxSingle, so the banner decision is recomputed for that list. A
     * model appears once recent bounds have emitted and the single has completed.
     */
    private fun profileUiModelFlow(): Flowable<AllFlightsUiModel> {
        return bookingSyncStateFlow
            .switchMap { status ->
                if (status.isUnsynced) {
                    Flowable.just(allFlightsUiModelMapper.createLoadingModel())
                } else {
                    upcomingFlightsFlow.switchMap { upcomingBounds ->
                        Flowables.combineLatest(
                            recentFlightsFlow,
                            rxSingle { areFlightsToBeInjectedToOta(upcomingBounds) }.toFlowable()
                        ) { recentBounds, showBanner ->
                            allFlightsUiModelMapper.mapBounds(
                                upcomingBounds,
                                recentBounds,
                                showBanner,
                                isAllFlightsReady()
                            )
                                .let { ui -> buildUiModel(ui, upcomingBounds, recentBounds) }
                        }
                    }.distinctUntilChanged()
                }
            }
    }

    /**
     * Emits one model and completes. switchMap keeps showing it until the auth state changes.
     */
    private fun unauthenticatedUiModelFlow(): Flowable<AllFlightsUiModel> {
        return Flowable.just(allFlightsUiModelMapper.createEmptyModel())
    }


    /**
     * Has side effects and returns the mapped model unchanged. Check-ins are scheduled for
     * upcoming bounds only, and bounds is replaced under its lock so readers never see a
     * half-filled list.
     */
    private fun buildUiModel(
        mappedUiModel: AllFlightsUiModel,
        upcomingFlights: List<Bound>,
        recentFlights: List<Bound>
    ): AllFlightsUiModel {
        scheduleCheckIns(upcomingFlights)
        synchronized(bounds) {
            bounds.apply {
                clear()
                addAll(upcomingFlights)
                addAll(recentFlights)
            }
        }

        return mappedUiModel
    }

    /**
     * Collectors get this through getRefreshEvents. If none is collecting at that moment, the
     * signal is lost.
     */
    fun scrollToTop() = viewModelScope.launch {
        refreshFlow.emit(Unit)
    }

    fun resetTab() {
        selectTabFlow.value = 0
    }

    /**
     * The index is stored as given, with no range check.
     */
    fun selectTab(tabIndex: Int) {
        selectTabFlow.value = tabIndex
    }

    fun clearTripInsertInfo() {
        tripInsertInfoStore.clear()
    }

    /**
     * Passes the single PNR to searchPnrs. A success does nothing further, and a failure is only
     * logged.
     */
    fun removePnr(pnr: String) {

        removePnrInteractor.searchPnrs(listOf(pnr))
            .observeOn(coreSchedulers.mainThread)
            .subscribe(
                { onPnrRemoved() },
                { logPnrRemoveError(it) }
            )
            .let(::addDisposable)

    }

    private fun onPnrRemoved() {
    }

    private fun logPnrRemoveError(t: Throwable) {
        ErrorLog.log(t.toString())
    }

    /**
     * Sets the flag with value, so this must be called on the main thread. The callbacks use
     * postValue because no observeOn is applied, so they may run off the main thread.
     */
    fun softRefresh() {
        Logger.log("AllFlights softTriggerRefresh")
        refreshingLiveData.value = true
        triggerRefreshInteractor.observeSync(SyncTrigger.BOOKING)
            .subscribe(
                { onRefreshed() },
                { logRefreshError(it) }
            )
            .let(::addDisposable)
    }

    private fun onRefreshed() {
        refreshingLiveData.postValue(false)
    }

    private fun logRefreshError(t: Throwable) {
        refreshingLiveData.postValue(false)
        ErrorLog.log(t.toString())
    }

    /** Loads the bookings again, as on a pull to refresh. */
    fun reload() = softRefresh()

    /**
     * Keeps savedPosition and the observable flow in step.
     */
    fun setScrollPosition(position: Int) {
        savedPosition = position
        scrollPositionFlow.value = position
    }

    fun setScrollOffset(offset: Int) {
        scrollOffset = offset
    }

    /**
     * While notifications are off, asks the screen once per view model to explain the
     * notifications permission.
     */
    fun onScreenResumed() {
        // The shown flag is set only by onNotificationsPermissionDialogShown, so the event repeats
        // on each resume until the screen reports that it showed the dialog.
        if (!notificationsPermissionDialogShown && !isNotificationsEnabled()) {
            notificationsPermissionDialogLiveData.value = PublishEvent(Unit)
        }
    }

    fun onNotificationsPermissionDialogShown() {
        notificationsPermissionDialogShown = true
    }

    /** The system permission is asked for once, and only while notifications are off. */
    fun shouldRequestNotificationsPermission(): Boolean =
        !notificationsPermissionRequested && !isNotificationsEnabled()

    /**
     * Passing false allows shouldRequestNotificationsPermission to return true again.
     */
    fun setNotificationsPermissionRequested(requested: Boolean) {
        notificationsPermissionRequested = requested
    }

    /**
     * Returns a new filtered list, so later replacement of bounds does not change it. An unknown
     * PNR gives an empty list.
     */
    fun getBoundsForPnr(pnr: String): List<Bound> {
        return synchronized(bounds) { this.bounds.filter { it.tripPnr == pnr } }
    }

    fun getSelectedTab(): StateFlow<Int> {
        return selectedTabIndex
    }

    fun getUiModelLiveData(): LiveData<AllFlightsUiModel> {
        return uiModelLiveData
    }

    /**
     * The lookup takes the lock only briefly. An unknown id gives an empty list rather than null.
     */
    override fun convertToCalendarEvents(): suspend (String) -> List<CalendarEvent> = { boundId ->
        synchronized(bounds) { bounds.firstOrNull { it.id == boundId } }
            ?.flightBookings
            ?.map { calendarEventFactory.create(it) }
            ?: emptyList()
    }

    /**
     * Checks in order. An initial sync in progress gives the loading model, even for an
     * unauthenticated user. Otherwise an unauthenticated user gets the empty model. Anyone else
     * gets the last cached model, or the loading model if none has been emitted yet.
     */
    fun getCurrentUiModel(): AllFlightsUiModel {
        return when {
            isInitialBookingSyncInProgressInteractor.isInProgress() -> allFlightsUiModelMapper.createLoadingModel()
            authStateProvider.isUnauthenticated() -> allFlightsUiModelMapper.createEmptyModel()
            else -> cachedUiModel ?: allFlightsUiModelMapper.createLoadingModel()
        }
    }

    /**
     * Finds a bound by its ID from the current bounds list
     * @param boundId The ID of the bound to find
     * @return The bound if found, null otherwise
     */
    fun findBoundById(boundId: String): Bound? {
        return synchronized(bounds) { bounds.firstOrNull { it.id == boundId } }
    }

    fun getUnauthorizedErrors(): LiveData<String> = unauthorizedErrors

    fun getRefreshStatusLiveData(): LiveData<PublishEvent<Unit>> = refreshStatusLiveData

    fun getRefreshEvents(): SharedFlow<Unit> = refreshTrigger

    /**
     * Logs the id list with toString, which gives "null" for a null argument.
     */
    private fun logAcknowledgeError(anomalyIds: List<String>?) {
        ErrorLog.log(anomalyIds.toString())
    }

    /**
     * True only when all three hold: not blocked, onboarding allowed, and isNotificationsEnabled
     * false. For example, enabling notifications alone makes it false.
     */
    fun isAllFlightsReady(): Boolean = !isLoadingBlocked && !isOnboardingNotDone() && !isNotificationsEnabled()
    private fun isNotificationsEnabled(): Boolean {
        return areNotificationsEnabledChecker.isNotificationsEnabled()
    }

    private fun isOnboardingNotDone(): Boolean = isOnboardingDoneInteractor.isAllowed().not()

    fun getIsNotProfileLiveData(): LiveData<Boolean> = isNotProfileLiveData

    private fun logError(t: Throwable) {
        ErrorLog.log(t.toString())
    }

    private fun doNothing() {
    }
}
