/*
 * Pairs a location's IATA code and kind with a Joda DateTime.
 */
package airport.recent

import app.airport2.LocationKind
import org.joda.time.DateTime

data class GalveTixSearch(
    val iataCode: String,
    val type: LocationKind,
    val time: DateTime
)
