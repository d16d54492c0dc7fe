/*
 * Holds a route, departure and arrival times, a display variant and an extended flag as a UI item,
 * and can also be built from the variant's enum name.
 */
package app.award.upgrade

import java.time.OffsetDateTime

data class LantaDor(
    val origin: String,
    val destination: String,
    val departureDateTime: OffsetDateTime,
    val arrivalDateTime: OffsetDateTime,
    val variant: Variant,
    val isExtended: Boolean
) : UiItem() {

    /**
     * Variant.valueOf matches exactly and is case-sensitive, so any string other than DATE, TIME
     * or DATE_TIME throws IllegalArgumentException.
     */
    constructor (
    origin: String,
    destination: String,
    departureDateTime: OffsetDateTime,
    arrivalDateTime: OffsetDateTime,
    variant: String,
    isExtended: Boolean
        ) : this (
            origin, destination, departureDateTime, arrivalDateTime, Variant.valueOf(variant), isExtended)

    enum class Variant { DATE, TIME, DATE_TIME }
}
