/*
 * Keeps one mutable booking search criteria as the screen's state and turns it, together with the
 * user's membership status, into a UI model flow. `initialize` picks the starting criteria. A
 * pending reset flag wins over everything else. Without saved state, criteria from arguments have
 * their single-route airports checked asynchronously before they are written. With saved state,
 * the criteria restored from the bundle are applied once. Every user edit reads the current
 * criteria, derives a changed copy (often through the multistop editor or mapper) and writes it
 * back, which makes `uiModelState` emit a new model.
 */
package com.ixlelia.lhgroupapp.booking.search

import airportcheck.CheckAirportsResult
import airportcheck.CheckBookingCriteriaAirportsInteractor
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import booking.AwardBookingType
import booking.BookingClass
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import booking.criteria.BookingAirportFactory
import booking.criteria.BookingCriteriaMapper
import logging.ErrorLog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import app.membership.usecase.GetProfileDataMembershipStatusInteractor
import booking.multistop.MultistopCriteriaEditor
import org.joda.time.LocalDate
import booking.search.ui.SearchCriteriaStore
import app.dispatch.DispatcherProvider
import viewmodel.BaseViewModel

/**
 * Every setter here replaces `bookingCriteriaState` with a new value rather than changing it in
 * place, so the LiveData and the flows built on it see each edit.
 */
class SearchBookingViewModel(
    private val searchBookingUiModelMapper: SearchBookingUiModelMapper,
    private val bookingCriteriaFactory: BookingCriteriaMapper,
    private val bookingAirportFactory: BookingAirportFactory,
    private val coreSchedulers: DispatcherProvider,
    private val checkBookingCriteriaAirportsInteractor: CheckBookingCriteriaAirportsInteractor,
    private val searchBookingPreferences: SearchCriteriaStore,
    private val multistopCriteriaTransformer: MultistopCriteriaEditor,
    getProfileDataMembershipStatusInteractor: GetProfileDataMembershipStatusInteractor,
) : BaseViewModel() {

    /**
     * Starts non-null. Later writes either derive from the current value or pass a non-null
     * criteria, so it stays non-null. The `!!` in `initialData` and the `?: return` guards rely on
     * this.
     */
    private val bookingCriteriaState =
        MutableLiveData(bookingCriteriaFactory.buildCriteria())
    /**
     * Set only by `applyInitialCriteria`; the reset and argument paths leave it unchanged.
     */
    private var criteriaApplied = false

    /** True while the airports of criteria from args are being checked. */
    val loading = MutableLiveData(false)

    /**
     * Any membership status other than NONE counts as an award member for the UI model.
     */
    private val isUserMemberFlow =
        getProfileDataMembershipStatusInteractor
            .observeMembershipStatus()
            .map { it != MembershipStatus.NONE }

    /**
     * `combine` emits only after both sources have produced a value, then once for each later
     * change of either. `asFlow` delivers the current criteria on collection, so the first model
     * appears as soon as the membership status arrives.
     */
    private val initialData = isUserMemberFlow
        .combine(bookingCriteriaState.asFlow(), ::Pair)
        .map { (isUserMember, bookingCriteria) ->
            searchBookingUiModelMapper.toSearchBookingUiModel(
                isAwardMember = isUserMember,
                bookingCriteria = bookingCriteria!!,
            )
        }

    /**
     * Holds `SearchBookingUiModel.Empty` until the first mapped model. `WhileSubscribed()`
     * collects the upstream flows only while someone collects this state.
     */
    val uiModelState = initialData.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            SearchBookingUiModel.Empty
        )

    /**
     * A snapshot for one-off reads; observers should use `uiModelState`.
     */
    val bookingCriteria: BookingCriteria?
        get() = bookingCriteriaState.value

    /**
     * Changes only the single route's departure date. Return date and legs are left to
     * `copyWithSingleRoute`.
     */
    private fun setSingleRouteDate(dateTime: LocalDate) {
        val currentCriteria = bookingCriteriaState.value ?: return
        val updatedRoute = currentCriteria.singleRoute.copy(departureDate = dateTime)
        bookingCriteriaState.value =
            currentCriteria.copyWithSingleRoute(singleRoute = updatedRoute)
    }

    /**
     * Logging funnel used by the reset, initial-criteria and airport-check paths. The user-edit
     * setters write the LiveData directly and are not logged.
     */
    private fun updateBookingCriteria(bookingCriteria: BookingCriteria) {
        Logger.log("updateBookingCriteria $bookingCriteria")
        bookingCriteriaState.value = bookingCriteria
    }

    private fun updateSingleRouteAirports(
        bookingCriteria: BookingCriteria,
        origin: BookingAirport,
        destination: BookingAirport
    ) {
        // Builds on the criteria passed in, not on the current state value. After an airport
        // check, that is the criteria from arguments with the checked airports.
        val updatedRoute = bookingCriteria.singleRoute.copy(origin = origin, destination = destination)
        val updatedCriteria = bookingCriteria.copyWithSingleRoute(singleRoute = updatedRoute)
        updateBookingCriteria(updatedCriteria)
    }

    // Replaces the single route's airports with the checked ones; airports that did not pass the check are left empty.
    private fun applyAirportSearchResult(
        result: CheckAirportsResult,
        bookingCriteria: BookingCriteria
    ) {
        when (result) {
            is CheckAirportsResult.Failure -> {
                val origin = bookingAirportFactory.createDefaultAirport("", "", "")
                val destination = bookingAirportFactory.createDefaultAirport("", "", "")
                updateSingleRouteAirports(
                    bookingCriteria = bookingCriteria,
                    origin = origin,
                    destination = destination
                )
            }

            is CheckAirportsResult.DestinationOnly -> {
                val origin = bookingAirportFactory.createDefaultAirport("", "", "")
                // The display text comes from the UI mapper, not from the checked airport itself.
                val destination = bookingAirportFactory.createDefaultAirport(
                    iataCode = result.airport.iataCode,
                    countryCode = result.airport.countryCode,
                    displayValue = searchBookingUiModelMapper.getAirportDisplayName(result.airport)
                )
                updateSingleRouteAirports(
                    bookingCriteria = bookingCriteria,
                    origin = origin,
                    destination = destination
                )
            }

            is CheckAirportsResult.Route -> {
                val origin = bookingAirportFactory.createDefaultAirport(
                    iataCode = result.origin.iataCode,
                    countryCode = result.origin.countryCode,
                    displayValue = searchBookingUiModelMapper.getAirportDisplayName(result.origin)
                )
                val destination = bookingAirportFactory.createDefaultAirport(
                    iataCode = result.destination.iataCode,
                    countryCode = result.destination.countryCode,
                    displayValue = searchBookingUiModelMapper.getAirportDisplayName(result.destination)
                )
                updateSingleRouteAirports(
                    bookingCriteria = bookingCriteria,
                    origin = origin,
                    destination = destination
                )
            }
        }
    }

    /**
     * Clearing the preference after the reset means the next `initialize` follows the normal
     * saved-state or arguments path.
     */
    private fun resetBookingCriteria() {
        updateBookingCriteria(bookingCriteria = bookingCriteriaFactory.buildCriteria())
        searchBookingPreferences.setShouldResetCriteria(false)
    }

    /**
     * The argument criteria are never written as they are; only the copy carrying checked airports
     * reaches the state, once `validateAirports` finishes.
     */
    private fun setBookingCriteriaFromArgs(bookingCriteriaFromArgs: BookingCriteria) {
        Logger.log("setBookingCriteriaFromArgs $bookingCriteriaFromArgs")
        validateAirports(bookingCriteria = bookingCriteriaFromArgs)
    }

    /**
     * `restore` can return null, and then the state keeps its default criteria. Going through
     * `applyInitialCriteria` means a restore does nothing once initial criteria were applied.
     */
    private fun setBookingCriteriaFromBundle(savedInstanceState: Bundle) {
        val bookingCriteriaFromBundle = BookingCriteria.restore(savedInstanceState)
        if (bookingCriteriaFromBundle != null) {
            Logger.log("setBookingCriteriaFromBundle $bookingCriteriaFromBundle")
            applyInitialCriteria(bookingCriteriaFromBundle)
        }
    }

    /**
     * The leg index is passed straight to the editor, which decides what an out-of-range index
     * does.
     */
    fun swapLegAirports(legIndex: Int) {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = multistopCriteriaTransformer.swapLegAirports(currentCriteria, legIndex)
    }

    fun swapAirports() {
        val baseCriteria = bookingCriteriaState.value
        // Null stays null; otherwise the mapper rebuilds the route from the current criteria.
        bookingCriteriaState.value = baseCriteria?.let(bookingCriteriaFactory::copyWithRebuiltRoute)
    }

    fun setBookingForOther(isChecked: Boolean) {
        // Checked means NOT_FOR_ME and unchecked means FOR_ME; other fields are kept.
        bookingCriteriaState.value = bookingCriteriaState.value?.copy(
            awardBookingType = if (isChecked) AwardBookingType.NOT_FOR_ME else AwardBookingType.FOR_ME
        )
    }

    fun setAwardBooking(isChecked: Boolean) {
        bookingCriteriaState.value = bookingCriteriaState.value?.copy(isAwardBooking = isChecked)
    }

    fun setTripType(checkedId: Int) {
        val bookingType = searchBookingUiModelMapper.toTripType(checkedId)
        // Changing the trip type also clears the award settings. For example, an award booking for
        // someone else becomes a non-award booking FOR_ME.
        bookingCriteriaState.value = bookingCriteriaState.value?.copy(
            type = bookingType,
            isAwardBooking = false,
            awardBookingType = AwardBookingType.FOR_ME
        )
    }

    fun setLegDepartureDate(legIndex: Int, departureDate: LocalDate) {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = multistopCriteriaTransformer.updateDepartureDates(
            criteria = currentCriteria,
            legIndex = legIndex,
            newDepartureDate = departureDate
        )
    }

    /**
     * The order matters: a pending reset skips both saved state and arguments. A null bundle is
     * treated as a first start. If the arguments are also null, the criteria built at construction
     * stay in place.
     */
    fun initialize(savedInstanceState: Bundle?, bookingCriteriaFromArgs: BookingCriteria?) {
        if (searchBookingPreferences.shouldResetCriteria) {
            resetBookingCriteria()
            return
        }

        when (savedInstanceState) {
            null -> {
                bookingCriteriaFromArgs?.let { bookingCriteria ->
                    setBookingCriteriaFromArgs(bookingCriteria)
                }
            }
            else -> setBookingCriteriaFromBundle(savedInstanceState)
        }
    }

    /**
     * Like the other leg edits, this hands the whole criteria to the editor and stores the
     * returned copy unchanged.
     */
    fun setLegOrigin(legIndex: Int, bookingAirport: BookingAirport) {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = multistopCriteriaTransformer.setLegOrigin(
            criteria = currentCriteria,
            legIndex = legIndex,
            bookingAirport = bookingAirport
        )
    }

    fun setLegDestination(legIndex: Int, bookingAirport: BookingAirport) {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = multistopCriteriaTransformer.setLegDestination(
            criteria = currentCriteria,
            legIndex = legIndex,
            bookingAirport = bookingAirport
        )
    }

    fun setPassengerCounts(
        adults: Int,
        youngAdults: Int,
        children: Int,
        infants: Int,
        bookingClass: BookingClass
    ) {
        // The counts and class are stored as given; no limits are checked here.
        bookingCriteriaState.value = bookingCriteriaState.value?.copy(
            adults = adults,
            youngAdults = youngAdults,
            children = children,
            infants = infants,
            bookingClass = bookingClass
        )
    }

    /**
     * Besides the dates, the multi-stop route is replaced with a single leg copied from the single
     * route with the new departure. For example, a three-leg route becomes one leg.
     */
    fun setRoundTripDates(departureDate: LocalDate, returnDate: LocalDate) {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = currentCriteria.copy(
            singleRoute = currentCriteria.singleRoute.copy(departureDate = departureDate),
            singleReturnDate = returnDate,
            multiStopRoute = listOf(
                currentCriteria.singleRoute.copy(departureDate = departureDate)
            )
        )
    }

    // A return date before the new departure date is moved along with it.
    fun setDepartureDate(departureDate: LocalDate) {
        // Equal dates do not count as "before", so only the departure changes. If the return falls
        // two days before the new departure, both become the new departure date. That path also
        // collapses the multi-stop legs to one through `setRoundTripDates`.
        val currentCriteria = bookingCriteriaState.value
        val singleReturnDate = currentCriteria?.singleReturnDate
        if (
            singleReturnDate != null &&
            singleReturnDate.isBefore(departureDate)
        ) {
            setRoundTripDates(departureDate = departureDate, returnDate = departureDate)
        } else {
            setSingleRouteDate(departureDate)
        }
    }

    /**
     * Unlike the leg setters, this edits only the single route, through `copyWithSingleRoute`.
     */
    fun setDestination(bookingAirport: BookingAirport) {
        val currentCriteria = bookingCriteriaState.value ?: return
        val updatedRoute = currentCriteria.singleRoute.copy(destination = bookingAirport)
        bookingCriteriaState.value = currentCriteria.copyWithSingleRoute(updatedRoute)
    }

    fun setOrigin(bookingAirport: BookingAirport) {
        val currentCriteria = bookingCriteriaState.value ?: return
        val updatedRoute = currentCriteria.singleRoute.copy(origin = bookingAirport)
        bookingCriteriaState.value = currentCriteria.copyWithSingleRoute(updatedRoute)
    }

    fun addLeg() {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = multistopCriteriaTransformer.addLeg(currentCriteria)
    }

    /**
     * Reads from the multi-stop legs, not the single route. `getOrNull` yields null for a negative
     * or too-large index, and also when the state is null.
     */
    fun getLegDestinationAirport(legIndex: Int): SelectedAirport? =
        bookingCriteriaState.value?.multiStopRoute?.getOrNull(legIndex)?.destination?.let {
            SelectedAirport(
                iataCode = it.iataCode,
                countryCode = it.countryCode,
                type = it.type,
            )
        }

    /**
     * Mirrors `getLegDestinationAirport` for the leg's origin; only the code, country and type are
     * carried over.
     */
    fun getLegOriginAirport(legIndex: Int): SelectedAirport? =
        bookingCriteriaState.value?.multiStopRoute?.getOrNull(legIndex)?.origin?.let {
            SelectedAirport(
                iataCode = it.iataCode,
                countryCode = it.countryCode,
                type = it.type,
            )
        }

    /**
     * Removal rules, such as keeping a minimum number of legs, are left to the editor.
     */
    fun removeLeg(legIndex: Int) {
        val currentCriteria = bookingCriteriaState.value ?: return
        bookingCriteriaState.value = multistopCriteriaTransformer.removeLeg(currentCriteria, legIndex)
    }

    // Only the first call takes effect.
    fun applyInitialCriteria(bookingCriteria: BookingCriteria) {
        if (criteriaApplied) return
        updateBookingCriteria(bookingCriteria)
        criteriaApplied = true
    }

    /**
     * `loading` stays true until one of the two callbacks runs. Observing on the main thread lets
     * the callbacks set LiveData values directly. Each call starts its own check and subscription.
     */
    fun validateAirports(bookingCriteria: BookingCriteria) {
        loading.value = true
        val disposable = checkBookingCriteriaAirportsInteractor
            .execute(bookingCriteria.singleRoute.origin, bookingCriteria.singleRoute.destination)
            .observeOn(coreSchedulers.mainThread)
            .subscribe(
                { result ->
                    loading.value = false
                    // Even when the check succeeds, both airports are replaced, and either may be
                    // left empty depending on the result type.
                    applyAirportSearchResult(result, bookingCriteria)
                },
                { error ->
                    loading.value = false
                    ErrorLog.report(error)
                    // An error is reported, then handled like a failed check, so both single-route
                    // airports end up empty.
                    applyAirportSearchResult(CheckAirportsResult.Failure, bookingCriteria)
                }
            )
        // The subscription is registered with the base view model's `addDisposable`.
        addDisposable(disposable)
    }
}
