package airportformat

import app.airport2.Airport

/**
 * The name an airport is shown under in the booking form: its title (or city) followed by its
 * code, e.g. "Frankfurt (FRA)".
 */
class AirportDisplayNameFormatter {

    fun format(airport: Airport): String = "${airport.displayTitle} (${airport.iataCode})"
}
