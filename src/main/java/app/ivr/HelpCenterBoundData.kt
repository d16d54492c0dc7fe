/*
 * Carries a traveller's first and last name, pnr, optional title and highest seating class.
 */
package app.ivr

import app.booking3.BookingClass

data class HelpCenterBoundData(
    val firstName: String,
    val lastName: String,
    val pnr: String,
    val title: String?,
    val highestSeatingClass: BookingClass?,
)
