/*
 * Converts airport and country translation dictionaries between the in-memory AirportTranslations
 * form and database rows whose dictionary columns hold JSON text made by the injected mapper.
 * toCountryNames and toAirportNames turn each map entry into one row keyed by the entry's key, and
 * toTranslationMap reverses this by parsing each JSON column back into a map.
 */
package airport.names

import app.airport.translation.AirportNameTranslation
import app.airport.translation.AirportTranslations
import app.airport.translation.CountryTranslation
import json.NotificationMapper

class AirportTranslationMapper(
    private val jsonKeyValueMapper: NotificationMapper
) {
    /**
     * A null result from toJson is stored as an empty string, so the row is still written.
     */
    private fun toStringValue(map: Map<String, String>) = jsonKeyValueMapper.toJson(map) ?: ""
    /**
     * A null result from fromJson becomes an empty map, so the row keeps its key but has no
     * translations.
     */
    private fun lookupTranslations(json: String) =
        jsonKeyValueMapper.fromJson(json) ?: emptyMap()

    fun toCountryNames(airportTranslations: AirportTranslations) =
        airportTranslations.countriesTranslations.map {
            AirportCountryNameDB(
                it.key,
                toStringValue(it.value.countryNamesDict)
            )
        }

    fun toAirportNames(airportTranslations: AirportTranslations) =
        airportTranslations.namesTranslations.map {
            AirportNameDB(
                it.key,
                toStringValue(it.value.airportNamesDict),
                toStringValue(it.value.cityNamesDict),
            )
        }

    /**
     * associate keeps the last row for a repeated key, so duplicate IATA or country codes collapse
     * to one entry.
     */
    fun toTranslationMap(airportNames: List<AirportNameDB>, countryNames: List<AirportCountryNameDB>) =
        AirportTranslations(
            airportNames.associate {
                it.iataCode to AirportNameTranslation(
                    lookupTranslations(it.airportNamesDict),
                    lookupTranslations(it.cityNamesDict)
                )
            },
            countryNames.associate {
                it.airportCountryCode to CountryTranslation(
                    lookupTranslations(it.airportCountryNamesDict)
                )
            }
        )
}
