/*
 * Localises airport titles, city names and country names by looking them up in per-airport and
 * per-country translation dictionaries and picking an entry through the locale preference. Each
 * airport is matched by its IATA code and its country by its country code. Airports with no name
 * translation are returned unchanged.
 */
package airport

import app.airport.translation.AirportNameTranslation
import app.airport.translation.AirportTranslations
import app.airport.translation.CountryTranslation
import app.airport2.Airport
import app.locale4.LocalePreferenceString

class AirportTranslator(private val translator: LocalePreferenceString) {

  private fun translateName(nameTranslation: AirportNameTranslation): String {
    return translate(nameTranslation.airportNamesDict)
  }

  private fun translateCity(nameTranslation: AirportNameTranslation): String {
    return translate(nameTranslation.cityNamesDict)
  }

  private fun translateCountry(countryTranslation: CountryTranslation): String {
    return translate(countryTranslation.countryNamesDict)
  }

  /**
   * When findResource returns null, the result is an empty string, so a dictionary with no usable
   * entry yields an empty name.
   */
  private fun translate(map: Map<String, String>): String {
    return translator.findResource(map) ?: ""
  }

  fun translateAirports(
      airports: List<Airport>,
      translations: AirportTranslations
  ): List<Airport> {
    return airports.map { airport ->
      var newAirport = airport
      val airportTranslation = translations.namesTranslations[newAirport.iataCode]
      // Title, city and country change only when a name translation exists; copy builds new
      // objects rather than editing the airports passed in.
      airportTranslation?.let { nameTranslation ->
        val countryTranslation = translations.countriesTranslations[newAirport.countryCode]

        val airportName = translateName(nameTranslation)
        val cityName = translateCity(nameTranslation)
        // With no country translation, the airport's existing country name is kept.
        val countryName = countryTranslation?.let { translateCountry(it) } ?: newAirport.city.countryName
        newAirport = newAirport.copy(
            title = airportName,
            city = newAirport.city.copy(name = cityName, countryName = countryName)
        )
      }
      newAirport
    }
  }
}
