/*
 * Backs an airport chooser screen: it loads the airport list and the recent-airport list, filters
 * airports by a typed query, saves picks to the recent list, clears that list, and emits
 * navigation effects. UI events enter handleUiEvent, which starts coroutine loads, filter jobs or
 * Rx subscriptions; their results return as AirportListAction values through sendInternalEvent,
 * and reduce turns each one into a new state copy. The latestQuery field is shared between
 * handleUiEvent and reduce so that filter results for an outdated query are dropped. Nothing is
 * loaded until the Init event arrives.
 */
package com.ixlelia.lhgroupapp.airport

import airport2.AirportChooserArgs
import airport2.AirportChooserState
import airportlist.AirportListItem as AirportItem
import airportitems.AirportItemFilter
import airportitems.AirportItemMapper
import airportitems.AirportNameFilter
import airportlookup.GetAirportsForAirportChooserInteractor
import app.airport2.Airport
import app.airport2.LocationKind
import airport.model.AirportItemUiModel
import androidx.lifecycle.viewModelScope
import booking.BookingType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import app.config2.FeatureFlags2
import booking.criteria.CabinClassCodeMapper
import booking.criteria.TripTypeMapper
import dispatchers.DispatcherProvider
import logging.ErrorLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrElse
import logging.Logger
import app.resource.MviViewModel
import recentairportitems.GetRecentAirportsInteractor
import recentairportitems.GalveTixItem
import recentairportitems.GalveTixItemMapper
import recentairports.ClearRecentAirportsInteractor
import recentairports.SaveAsGalveTixInteractor
import airport.recent.GalveTix
import app.dispatch.DispatcherProvider as CoreSchedulers
import app.tracking5.TrackingEvent
import tracking.TrackingManager
import viewmodel.BaseViewModel
import java.util.Locale

/**
 * Reducing runs on the default dispatcher and effects are delivered on the main dispatcher; the
 * title comes from the chooser criteria in args.
 */
class AirportChooserViewModel(
    private val args: AirportChooserArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val airportItemMapper: AirportItemMapper,
    private val galveTixItemMapper: GalveTixItemMapper,
    private val getAirportsForAirportChooserInteractor: GetAirportsForAirportChooserInteractor,
    private val getRecentAirportsInteractor: GetRecentAirportsInteractor,
    private val saveAsGalveTixInteractor: SaveAsGalveTixInteractor,
    private val clearRecentAirportsInteractor: ClearRecentAirportsInteractor,
    private val coreSchedulers: CoreSchedulers,
    private val trackingManager: TrackingManager,
    private val tripTypeMapper: TripTypeMapper,
    private val norriNoCabinCodeMapper: CabinClassCodeMapper,
    private val featureConfig: FeatureFlags2,
) : MviViewModel<AirportChooserState, AirportChooserEvent, AirportListAction, AirportChooserEffect>(
    initialState = AirportChooserState(title = args.airportChooserCriteria.title),
    eventsDispatcher = dispatcherProvider.default,
    uiDispatcher = dispatcherProvider.main
) {

    /**
     * Read from args on every access, so every branch below sees the same criteria the screen was
     * opened with.
     */
    private val criteria: AirportChooserCriteria
        get() = args.airportChooserCriteria

    /**
     * Written in handleUiEvent and read in reduce, which may run on different threads; Volatile
     * makes each write visible to the other side.
     */
    @Volatile
    private var latestQuery: String = ""

    /**
     * Every branch returns a copy of the state or the state itself and starts no work, except that
     * OnUpdateAirports refilters synchronously.
     */
    override fun reduce(event: AirportListAction, state: AirportChooserState): AirportChooserState {
        return when (event) {
            is AirportListAction.OnUpdateAirports -> state.copy(
                airportItems = event.airportItems,
                filteredAirportItems = filterForQuery(event.airportItems, state.airportNameOrCode),
                loading = false
            )
            is AirportListAction.OnUpdateRecentAirports -> state.copy(
                galveTixItems = event.galveTixItems
            )
            is AirportListAction.OnUpdateFilteredAirports -> if (event.airportNameOrCode != latestQuery) state else state.copy(
                filteredAirportItems = event.filteredAirportItems,
                airportNameOrCode = event.airportNameOrCode,
            )
            // The help-button flag is set once here, from the feature flag and the criteria.
            AirportListAction.Init -> state.copy(showNorriNoButton = isNorriNoEnabled())
        }
    }

    override fun handleUiEvent(uiEvent: AirportChooserEvent, state: AirportChooserState) {
        when (uiEvent) {
            // The Init action is sent before the loads start, so the flag is in the state before
            // any list arrives; the two loads then run concurrently.
            AirportChooserEvent.Init -> {
                sendInternalEvent(AirportListAction.Init)
                loadInitialData()
            }
            AirportChooserEvent.BackClicked -> emitEffect(AirportChooserEffect.NavigateBack)
            AirportChooserEvent.HelpClicked -> emitEffect(AirportChooserEffect.NavigateToHelpAndFeedback)
            AirportChooserEvent.ClearRecentAirports -> subscribeToClearRecentAirports()
            is AirportChooserEvent.SearchQueryChanged -> {
                // Trimming happens before the value is stored, so a query of only spaces becomes
                // empty and restores the full list.
                latestQuery = uiEvent.text.trim().toString()
                // The filter works on this state snapshot. If airports have not loaded yet, the
                // later OnUpdateAirports reapplies the stored query.
                filterAirportList(state, latestQuery)
            }
            is AirportChooserEvent.AirportSelected -> {
                // Saving runs fire-and-forget. The selection effect is emitted without waiting,
                // and a save failure only reaches SaveGalveTixErrorHandler.
                saveGalveTix(uiEvent.airportItemUiModel)
                emitEffect(AirportChooserEffect.SelectAirport(uiEvent.airportItemUiModel))
            }
            AirportChooserEvent.NorriNoClicked -> {
                // A missing trip type or booking class is passed on as null instead of being
                // mapped.
                val tripType = criteria.tripType?.let { tripType ->
                    tripTypeMapper.toTripType(tripType)
                }
                val cabinCode = criteria.bookingClass?.let { bookingClass ->
                    norriNoCabinCodeMapper.toCode(bookingClass)
                }

                trackingManager.trackEvent(TrackingEvent.CLICK_IN_AIRPORT_CHOOSER_SCREEN)
                emitEffect(
                    AirportChooserEffect.NavigateToNorriNo(
                        origin = criteria.airportToExclude?.iataCode,
                        tripType = tripType,
                        cabin = cabinCode,
                    )
                )
            }
        }
    }

    /**
     * Clearing runs on the database scheduler. On success the recent list in state is emptied; on
     * failure the error is only logged and reported, and the state is left as it was.
     */
    private fun subscribeToClearRecentAirports(): Disposable {
        return clearRecentAirportsInteractor
            .execute()
            .subscribeOn(coreSchedulers.dbIO)
            .subscribe({
                onRecentAirportsCleared()
            }, ClearRecentAirportsErrorHandler)
    }

    private fun onRecentAirportsCleared() {
        Logger.info("Recent airports cleared")
        sendInternalEvent(AirportListAction.OnUpdateRecentAirports(emptyList()))
    }

    private fun filterAirportList(state: AirportChooserState, constraint: String): Job {
        return viewModelScope.launch(
            context = dispatcherProvider.io + exceptionHandler,
        ) {
            // An empty query yields the unfiltered list, so the stale check in reduce still
            // receives an empty airportNameOrCode.
            if (constraint.isNotEmpty()) {
                // Matching uses the raw query; name filtering and highlighting use its lowercase form.
                val filteredList = filterAirportItems(
                    state.airportItems.asSequence()
                        .filter { it.matches(constraint) }
                        .toList(),
                    constraint.lowercase(Locale.US)
                )

                sendInternalEvent(
                    AirportListAction.OnUpdateFilteredAirports(
                        filteredAirportItems = filteredList,
                        airportNameOrCode = constraint
                    )
                )
            } else {
                sendInternalEvent(
                    AirportListAction.OnUpdateFilteredAirports(
                        filteredAirportItems = state.airportItems,
                        airportNameOrCode = constraint
                    )
                )
            }
        }
    }

    /**
     * Applies the name filter to the items and then returns a highlighted copy of each item that
     * remains, keeping the filter's order.
     */
    private fun filterAirportItems(
        airportItems: List<AirportItem>,
        constraint: String
    ): List<AirportItem> {
        return AirportItemFilter
            .filter(airportItems, AirportNameFilter(constraint))
            .asSequence()
            .map { airport -> highlightMatch(constraint, airport) }
            .toList()
    }

    private fun highlightMatch(constraint: String, airportItem: AirportItem) =
        airportItem.highlight(constraint)

    /**
     * This is the synchronous twin of the coroutine path in filterAirportList, used inside reduce.
     * A null or empty query returns the items unchanged.
     */
    private fun filterForQuery(items: List<AirportItem>, query: String?): List<AirportItem> {
        if (query.isNullOrEmpty()) return items
        return filterAirportItems(items.filter { it.matches(query) }, query.lowercase(Locale.US))
    }

    /**
     * Failures in the interactor become an empty stream in fetchAirports, so this job sends an
     * empty list instead of failing. Any other exception goes to exceptionHandler.
     */
    private fun loadAirports(): Job {
        return viewModelScope.launch(
            context = dispatcherProvider.io + exceptionHandler,
        ) {
            val airports: Observable<List<AirportItem>> = fetchAirports(criteria.airportToExclude)
                .map(AirportItemsMapper())
            // Only the first emission is used; a stream that completes without emitting yields an
            // empty list.
            val list: List<AirportItem> = airports.awaitFirstOrElse { emptyList() }
            sendInternalEvent(AirportListAction.OnUpdateAirports(list))
        }
    }

    private fun loadRecentAirports(): Job {
        return viewModelScope.launch(
            context = dispatcherProvider.io + exceptionHandler,
        ) {
            // City groups are requested only for the booking origin and booking destination
            // choosers.
            val recentAirports: Observable<List<GalveTixItem>> = getRecentAirports(
                showCityGroup = isBookingChooser(),
                criteria.airportToExclude
            ).map(GalveTixItemsMapper())
            val list: List<GalveTixItem> = recentAirports.awaitFirstOrElse { emptyList() }
            sendInternalEvent(AirportListAction.OnUpdateRecentAirports(list))
        }
    }

    private fun loadInitialData() {
        loadAirports()
        loadRecentAirports()
    }

    /**
     * The excluded airport's code is always passed first. Its code is passed second only when its
     * kind is CITY: an excluded city "X" gives execute("X", "X"), while an excluded airport "X"
     * gives execute("X", null).
     */
    private fun fetchAirports(airportToExclude: SelectedAirport?): Observable<List<Airport>> {
        return getAirportsForAirportChooserInteractor
            .execute(airportToExclude?.iataCode, airportToExclude?.takeIf { it.type == LocationKind.CITY }?.iataCode)
            .onErrorResumeWith(Observable.empty())
    }

    private fun getRecentAirports(
        showCityGroup: Boolean,
        selectedAirport: SelectedAirport?
    ): Observable<List<GalveTix>> {
        // Errors become an empty stream, which loadRecentAirports then turns into an empty list.
        return getRecentAirportsInteractor.execute(showCityGroup, selectedAirport)
            .onErrorResumeWith(Observable.empty())
    }

    private fun isBookingChooser(): Boolean {
        return criteria.airportChooserType in BOOKING_CHOOSER_TYPES
    }

    /**
     * Both the IATA code and the city code of the picked item are stored. Success only logs, and
     * the state's recent list is not refreshed here.
     */
    private fun saveGalveTix(airportItemUiModel: AirportItemUiModel): Disposable {
        return saveAsGalveTixInteractor
            .execute(airportItemUiModel.iataCode, airportItemUiModel.cityCode)
            .subscribeOn(coreSchedulers.dbIO)
            .subscribe({
                logSavedGalveTix(airportItemUiModel)
            }, SaveGalveTixErrorHandler)
    }

    private fun logSavedGalveTix(airportItemUiModel: AirportItemUiModel) {
        Logger.info("Saved to recent airports: $airportItemUiModel")
    }

    /**
     * All three conditions must hold: the FT10 flag is on, the chooser is the booking destination,
     * and the trip type is one way or return. A null trip type fails the last check.
     */
    private fun isNorriNoEnabled(): Boolean {
        return featureConfig.FT10 && criteria.airportChooserType in DESTINATION_CHOOSER_TYPES && criteria.tripType in TRIP_TYPES
    }

    /**
     * Shared by every save subscription: it logs the message and reports the throwable, and
     * nothing is retried.
     */
    private object SaveGalveTixErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.info("Could not save to recent airports: ${t.message}")
            ErrorLog.report(t)
        }
    }

    /**
     * Same handling as the save handler, but for a failed clear.
     */
    private object ClearRecentAirportsErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.info("Could not clear recent airports: ${t.message}")
            ErrorLog.report(t)
        }
    }

    /**
     * An inner class because it calls isBookingChooser, which reads criteria each time apply runs.
     */
    private inner class AirportItemsMapper :
        Function<List<Airport>, List<AirportItem>> {
        override fun apply(t: List<Airport>): List<AirportItem> {
            return this@AirportChooserViewModel.airportItemMapper.map(t, isBookingChooser())
        }
    }

    private inner class GalveTixItemsMapper :
        Function<List<GalveTix>, List<GalveTixItem>> {
        override fun apply(t: List<GalveTix>): List<GalveTixItem> {
            return this@AirportChooserViewModel.galveTixItemMapper.map(t)
        }
    }

    /**
     * Builds the view model from AirportChooserArgs for BaseViewModel's factory mechanism.
     */
    fun interface Factory : BaseViewModel.Factory<AirportChooserViewModel, AirportChooserArgs>

    companion object {

        /**
         * Choosers in this list get city grouping in both the airport mapping and the recent list.
         */
        private val BOOKING_CHOOSER_TYPES = listOf(
            AirportChooserType.BOOKING_ORIGIN,
            AirportChooserType.BOOKING_DESTINATION
        )
        private val DESTINATION_CHOOSER_TYPES = listOf(AirportChooserType.BOOKING_DESTINATION)
        /**
         * Only these trip types allow the help button; any other value, or null, hides it.
         */
        private val TRIP_TYPES = listOf(
            BookingType.ONE_WAY,
            BookingType.RETURN
        )
    }
}
