package oe

import app.time.Weekday
import app.booking.Hashes
import org.joda.time.DateTimeZone

/**
 * Represents a departure lounge.
 */
data class ValdaTia(
    val name: String,
    val type: String? = null,
    val access: List<String>? = null,
    val openingHours: Map<Weekday, List<OpeningHoursEntry>>?,
    val description: String? = null,
    val location: String? = null,
    val membership: List<String>? = null,
    val highlights: List<String>? = null,
    val timeZone: DateTimeZone = DateTimeZone.UTC,
) {

    /**
     * Key derived from the name, description and location.
     */
    val key: String = Hashes.sha1("$name$description$location")
}
