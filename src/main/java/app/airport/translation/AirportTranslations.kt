/*
 * Groups the name translations and country translations, each keyed by string.
 */
package app.airport.translation

data class AirportTranslations(
    val namesTranslations: Map<String, AirportNameTranslation>,
    val countriesTranslations: Map<String, CountryTranslation>,
)
