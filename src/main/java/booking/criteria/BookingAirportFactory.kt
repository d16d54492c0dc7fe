/*
 * Builds BookingAirport values for the booking criteria code. createDefaultAirport always tags the
 * location as LocationKind.AIRPORT, while createAirport keeps a given kind, which the mapper uses
 * when copying airports that already carry one.
 */
package booking.criteria

import app.airport2.LocationKind
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport

/**
 * Factory to create common BookingAirport objects
 */
class BookingAirportFactory {

    fun createAirport(iataCode: String, countryCode: String, displayValue: String, airportType: LocationKind): BookingAirport {
        return BookingAirport(
                iataCode = iataCode,
                countryCode = countryCode,
                displayValue = displayValue,
                type = airportType
        )
    }

    fun createDefaultAirport(iataCode: String, countryCode: String, displayValue: String): BookingAirport {
        return BookingAirport(
                iataCode = iataCode,
                countryCode = countryCode,
                displayValue = displayValue,
                type = LocationKind.AIRPORT
        )
    }
}
