/*
 * Holds the operating airline, number and date identifying one earlier flight.
 */
package app.booking3

import org.joda.time.LocalDate

data class PreviousFlight(
    val operatingAirline: String,
    val operatingNumber: String,
    val date: LocalDate
)
