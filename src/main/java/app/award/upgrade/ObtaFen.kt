/*
 * Holds origin, destination, offset-aware departure and arrival times, connection text, carrier
 * legs, an arrival day shift and a disabled flag.
 */
package app.award.upgrade

import java.time.OffsetDateTime

data class ObtaFen (
    val origin: String,
    val departureDateTime: OffsetDateTime,
    val destination: String,
    val arrivalDateTime: OffsetDateTime,
    val connectionInformation: String,
    val legs: List<CarrierInfo>,
    val arrivalDayShift: Int,
    val isDisabled: Boolean
): UiItem()
