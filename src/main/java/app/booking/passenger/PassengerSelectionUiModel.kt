/*
 * Holds the screen's state: counts as display strings, the chosen class, optional banner text,
 * young-adult visibility, and the type whose count just changed.
 */
package app.booking.passenger

import booking.BookingClass

data class PassengerSelectionUiModel(
    val adultsCount: String,
    val youngAdultsCount: String,
    val childrenCount: String,
    val infantsCount: String,
    val bookingClass: BookingClass,
    val passengerInformation: String?,
    val showYoungAdults: Boolean,
    val passengerNumberChangedType: PassengerType?
)
