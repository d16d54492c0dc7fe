/*
 * Builds an AirportResult from one airport response. mapAirport turns each entry into an Airport,
 * using english for names and timeZone for the city's zone. map gathers the raw name maps into
 * translations keyed by airport code and by country code. Every response entry yields an Airport.
 * Entries without a country code are left out of the country translations only.
 */
package airportdata

import app.airport.translation.AirportNameTranslation
import app.airport.translation.AirportTranslations
import app.airport.translation.CountryTranslation
import app.airport2.Airport
import app.airport2.AirportServices
import app.airport2.City
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponseAirport
import org.joda.time.DateTimeZone
import java.util.Locale

/**
 * Maps an AirportResponse to the app's airports with English names (AirportTranslator replaces
 * them by the user's language later) and to the name translations, keyed by IATA code and by
 * country code.
 */
class AirportMapper {

    /**
     * associate and toMap keep the last entry for a repeated key. So when two airports share a
     * country, or an airport code repeats, the later entry's names win. Name maps that are null
     * become empty maps.
     */
    fun map(response: AirportResponse): AirportResult =
        AirportResult(
            timestamp = response.timestamp,
            airports = response.airports.map(::mapAirport),
            translations = AirportTranslations(
                namesTranslations = response.airports.associate { airport ->
                    airport.code to AirportNameTranslation(
                        airportNamesDict = airport.names.orEmpty(),
                        cityNamesDict = airport.city.names.orEmpty(),
                    )
                },
                countriesTranslations = response.airports
                    .mapNotNull { airport ->
                        airport.city.countryCode?.let { it to CountryTranslation(airport.city.countryNames.orEmpty()) }
                    }
                    .toMap(),
            ),
        )

    /**
     * title stays null when there is no English name, whereas the city name falls back to the city
     * code: a city FRA with no English entry is named "FRA". A missing security-waiting flag
     * counts as false.
     */
    private fun mapAirport(airport: AirportResponseAirport): Airport =
        Airport(
            iataCode = airport.code,
            title = english(airport.names),
            city = City(
                code = airport.city.code,
                name = english(airport.city.names) ?: airport.city.code,
                countryCode = airport.city.countryCode,
                countryName = english(airport.city.countryNames),
                timeZone = timeZone(airport.city.timeZone),
            ),
            origin = airport.origins,
            latitude = airport.latitude,
            longitude = airport.longitude,
            services = AirportServices(airport.securityWaitingTimeAvailable ?: false),
            solleDorServices = airport.personalAssistantServices,
        )

    /**
     * This tries the key "en", then "EN". A null map, or a map with neither key, gives null.
     */
    private fun english(names: Map<String, String>?): String? =
        names?.let { it[ENGLISH] ?: it[ENGLISH.uppercase(Locale.ROOT)] }

    // An unknown or missing zone id falls back to UTC.
    private fun timeZone(id: String?): DateTimeZone =
        id?.let { runCatching { DateTimeZone.forID(it) }.getOrNull() } ?: DateTimeZone.UTC

    private companion object {
        const val ENGLISH = "en"
    }
}
