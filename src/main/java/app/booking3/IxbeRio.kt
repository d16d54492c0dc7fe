/*
 * Holds an optional location, a location dictionary and a closing time, with helpers for the local
 * closing time and for emptiness.
 */
package app.booking3

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

data class IxbeRio(
    val location: String? = null,
    val locationDict: Map<String, String>? = null,
    val closingDate: DateTime? = null,
) {
    /**
     * Drops the zone from closingDate through Joda's toLocalDateTime, and null stays null.
     */
    val closingLocalDateTime: LocalDateTime?
        get() = closingDate?.toLocalDateTime()

    /**
     * True when location is null or blank and closingDate is null. locationDict is ignored, so an
     * instance with only the dictionary set still counts as empty.
     */
    val isEmpty: Boolean
        get() = (location?.isBlank() ?: true) && closingDate == null
}
