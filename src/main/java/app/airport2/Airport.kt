/*
 * Models an airport as a data class whose city name, country and time zone are read through its
 * City, with EMPTY as an all-blank placeholder instance.
 */
package app.airport2

import app.assistant.AirlineServices
import org.joda.time.DateTimeZone

data class Airport(
    val iataCode: String,
    val title: String? = null,
    val city: City,
    val origin: List<String>? = null,
    val latitude: Float? = null,
    val longitude: Float? = null,
    val services: AirportServices = AirportServices(),
    val solleDorServices: Map<String, AirlineServices>? = null
) {
    // Falls back to the city name when no title is given
    val displayTitle: String = title ?: cityName

    val cityName: String
        get() = city.name

    val countryCode: String
        get() = city.countryCode ?: ""

    val countryName: String
        get() = city.countryName ?: ""

    val timeZone: DateTimeZone
        get() = city.timeZone

    /**
     * Relies on data-class equality, so any airport whose constructor values all match EMPTY's
     * counts as empty, not just the EMPTY instance itself.
     */
    fun isNotEmpty(): Boolean {
        return this != EMPTY
    }

    companion object {
        val EMPTY = Airport("", city = City.EMPTY, services = AirportServices())
    }
}
