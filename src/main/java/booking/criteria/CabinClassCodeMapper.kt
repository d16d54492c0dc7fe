/*
 * Gives each cabin class a one-letter code; with no else branch, a new BookingClass constant needs
 * a case here.
 */
package booking.criteria

import booking.BookingClass

class CabinClassCodeMapper {
    fun toCode(bookingClass: BookingClass): String {
        return when (bookingClass) {
            BookingClass.ECONOMY -> "E"
            BookingClass.PREMIUM_ECONOMY -> "N"
            BookingClass.BUSINESS -> "B"
            BookingClass.FIRST_CLASS -> "F"
        }
    }
}
