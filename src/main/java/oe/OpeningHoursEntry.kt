package oe

import org.joda.time.LocalTime

/**
 * Opening and closing time of a lounge.
 */
data class OpeningHoursEntry(
    val openingTime: LocalTime?,
    val closingTime: LocalTime?,
)
