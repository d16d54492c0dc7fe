package airportdata

import app.airport.translation.AirportTranslations
import app.airport2.Airport

/**
 * One airport data set (from the bundled file or from the MDS airport service) mapped to the
 * app's model: the airports, the translations of their names, and the timestamp of the server's
 * data set.
 */
data class AirportResult(
    val timestamp: String,
    val airports: List<Airport>,
    val translations: AirportTranslations,
)
