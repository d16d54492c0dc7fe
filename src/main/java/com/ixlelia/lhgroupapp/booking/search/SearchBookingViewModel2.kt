/*
 * Validates booking criteria and turns the outcome, along with user requests, into one-shot side
 * effects that the screen observes through a LiveData stream. Each public action ends up in
 * postEvent, with one exception: handleWayOfEntry only sends tracking. validateAndSearch first
 * clears earlier errors and then posts either the navigation effect supplied by the caller or an
 * error effect derived from the validation result.
 */
package com.ixlelia.lhgroupapp.booking.search

import booking.BookingClass
import booking.BookingType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.PublishEvent
import tracking.TrackingManager
import tracking.TrackingEvent
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import viewmodel.BaseViewModel
import validation.BookingCriteriaValidator
import validation.BookingValidationResult
import validation.ValidationReason

class SearchBookingViewModel2(
    private val bookingCriteriaValidator: BookingCriteriaValidator,
    private val trackingManager: TrackingManager
) : BaseViewModel() {

    /**
     * Writable only inside this class; observers get the read-only `events` view.
     */
    private val mutableEvents = MutableLiveData<PublishEvent<SearchBookingSideEffect>>()

    val events: LiveData<PublishEvent<SearchBookingSideEffect>> = mutableEvents

    /**
     * Each single reason maps to its own effect; InfantsNotAllowed becomes AwardBookingInfants. A
     * multi-stop failure carries the validated legs so errors can be shown per leg.
     */
    private fun handleValidationError(error: BookingValidationResult.Invalid) {
        when (error) {
            is BookingValidationResult.Invalid.Reason -> {
                when (val reason = error.reason) {
                    is ValidationReason.OriginMissing -> postEvent(SearchBookingSideEffect.OriginMissing)
                    is ValidationReason.DestinationMissing -> postEvent(SearchBookingSideEffect.DestinationMissing)
                    is ValidationReason.SameOriginAndDestination -> postEvent(SearchBookingSideEffect.SameOriginAndDestination)
                    is ValidationReason.InfantsNotAllowed -> postEvent(SearchBookingSideEffect.AwardBookingInfants)
                }
            }

            is BookingValidationResult.Invalid.MultiStop -> {
                postEvent(SearchBookingSideEffect.ShowMultiStopErrors(error.validatedMultiStopRoute))
            }
        }
    }

    private fun postEvent(searchBookingEvent: SearchBookingSideEffect) {
        // setValue must run on the main thread; each posted effect replaces the last one and is
        // dispatched to active observers right away, so consecutive posts arrive in order.
        mutableEvents.setValue(PublishEvent(searchBookingEvent))
    }

    fun hideAwardInfantsError() {
        // Hiding the award infants error is signalled by posting AwardBookingInfantsShown.
        postEvent(SearchBookingSideEffect.AwardBookingInfantsShown)
    }

    fun openAwardBookingHelp() {
        postEvent(SearchBookingSideEffect.NavigateToAwardBookingHelp)
    }

    fun openDestinationChooser(originAirport: BookingAirport?, tripType: BookingType?, bookingClass: BookingClass?) {
        postEvent(
            SearchBookingSideEffect.NavigateToDestinationChooser(
                originAirport = originAirport?.let { SelectedAirport(it.iataCode, it.countryCode, it.type) },
                tripType = tripType,
                bookingClass = bookingClass
            )
        )
    }

    fun openOriginChooser(destinationAirport: BookingAirport?) {
        postEvent(
            SearchBookingSideEffect.NavigateToOriginChooser(
                destinationAirport?.let { SelectedAirport(it.iataCode, it.countryCode, it.type) }
            )
        )
    }

    fun validateAndSearch(bookingCriteria: BookingCriteria, searchBookingEvent: SearchBookingSideEffect) {
        // ClearErrors is posted before validating, so errors from an earlier attempt disappear
        // even if this attempt fails again.
        postEvent(SearchBookingSideEffect.ClearErrors)
        when (val validationResult = bookingCriteriaValidator.validate(bookingCriteria)) {
            is BookingValidationResult.Valid -> postEvent(searchBookingEvent)
            is BookingValidationResult.Invalid -> handleValidationError(validationResult)
        }
    }

    fun handleWayOfEntry(wayOfEntry: FragmentWayOfEntry) {
        when (wayOfEntry) {
            // Only the book-flight shortcut entry is tracked; every other way of entry does
            // nothing.
            FragmentWayOfEntry.SHORTCUT_BOOK_FLIGHT -> trackingManager.trackEvent(TrackingEvent.ClickBookFlightShortcut)
            else -> { }
        }
    }
}
