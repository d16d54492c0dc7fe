/*
 * One-shot output of the selection screen: the final count for each passenger type plus the
 * booking class, sent when the user confirms.
 */
package app.booking.passenger

import booking.BookingClass

sealed class PassengerSelectionEvent {
    data class SelectionConfirmed(
        val adultsCount: Int,
        val youngAdultsCount: Int,
        val childrenCount: Int,
        val infantsCount: Int,
        val bookingClass: BookingClass
    ) : PassengerSelectionEvent()
}
