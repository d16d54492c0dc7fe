package com.ixlelia.lhgroupapp.booking.search

import org.joda.time.LocalDate

/**
 * What the booking search form shows: one variant per trip type, Empty until the criteria and the
 * membership status are known. The award flags are read from the base type, so every variant
 * answers them; only one-way and return trips can be award bookings.
 */
sealed class SearchBookingUiModel {

    /** Whether the award booking option is offered, i.e. the user is a member. */
    open val isAwardBookingEnabled: Boolean get() = false

    /** Whether the criteria are an award booking. */
    open val isAwardBooking: Boolean get() = false

    /** Whether the award booking is made for someone other than the member. */
    open val isNotForAwardMember: Boolean get() = false

    data object Empty : SearchBookingUiModel()

    data class OneWayBookingUiModel(
        override val isAwardBookingEnabled: Boolean,
        override val isAwardBooking: Boolean,
        override val isNotForAwardMember: Boolean,
        val originDisplay: String,
        val destinationDisplay: String,
        val departureDateTime: LocalDate,
        val passengersAndClassDisplay: String,
    ) : SearchBookingUiModel()

    data class ReturnBookingUiModel(
        override val isAwardBookingEnabled: Boolean,
        override val isAwardBooking: Boolean,
        override val isNotForAwardMember: Boolean,
        val originDisplay: String,
        val destinationDisplay: String,
        val departureDateTime: LocalDate,
        val returnDateTime: LocalDate,
        val passengersAndClassDisplay: String,
    ) : SearchBookingUiModel()

    data class MultistopBookingUiModel(
        val legs: List<Leg>,
        val passengersAndClassDisplay: String,
        val showAddStopButton: Boolean,
        val showMaxStopsWarning: Boolean,
    ) : SearchBookingUiModel()

    /**
     * One multi-stop leg: its airports' display names, its date and the range the date picker
     * allows, whether it can be deleted and which airport field is marked as invalid.
     */
    data class Leg(
        val origin: String,
        val destination: String,
        val originDepartureDate: LocalDate,
        val hasDeleteButton: Boolean,
        val minDepartureDate: LocalDate,
        val maxDepartureDate: LocalDate,
        val originRouteRestriction: Boolean,
        val destinationRouteRestriction: Boolean,
    )
}
