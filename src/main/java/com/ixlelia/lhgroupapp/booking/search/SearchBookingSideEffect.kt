/*
 * One-shot events that the search booking logic sends to its screen. They cover navigation targets
 * with their payloads, validation outcomes such as missing or identical airports and multi-stop
 * leg errors, award-booking infant notices, and a signal to clear errors.
 */
package com.ixlelia.lhgroupapp.booking.search

import booking.BookingClass
import booking.BookingType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import validation.ValidatedRouteLeg

/**
 * The class is sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class SearchBookingSideEffect {
    data class NavigateToBookingResult(
        val bookingCriteria: BookingCriteria,
    ) : SearchBookingSideEffect()

    /**
     * Carries the validation result of each leg of the multi-stop route.
     */
    data class ShowMultiStopErrors(
        val validatedMultiStopRoute: List<ValidatedRouteLeg>
    ) : SearchBookingSideEffect()

    data class NavigateToAwardBooking(
        val bookingCriteria: BookingCriteria
    ) : SearchBookingSideEffect()

    data object OriginMissing : SearchBookingSideEffect()

    data object DestinationMissing : SearchBookingSideEffect()

    data object SameOriginAndDestination : SearchBookingSideEffect()

    data object AwardBookingInfants : SearchBookingSideEffect()

    data object AwardBookingInfantsShown : SearchBookingSideEffect()

    data object ClearErrors : SearchBookingSideEffect()

    /**
     * The destination already chosen is passed along and may be null.
     */
    data class NavigateToOriginChooser(
        val destinationAirport: SelectedAirport?
    ) : SearchBookingSideEffect()

    /**
     * All three fields are nullable, so the chooser can open before the trip type or class is
     * known.
     */
    data class NavigateToDestinationChooser(
        val originAirport: SelectedAirport?,
        val tripType: BookingType?,
        val bookingClass: BookingClass?,
    ) : SearchBookingSideEffect()

    data object NavigateToAwardBookingHelp : SearchBookingSideEffect()
}
