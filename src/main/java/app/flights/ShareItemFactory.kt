package app.flights

import app.booking3.Flight
import app.booking3.FlightBooking
import app.locale2.StringResources
import app.share.ShareTextItem
import com.ixlelia.lhgroupapp.R
import org.joda.time.format.DateTimeFormat

/**
 * The text shared for a flight or the flights of a bound: per flight its number, route and
 * local departure and arrival times, one flight a line. The title names the first flight.
 */
class ShareItemFactory(
    private val stringProvider: StringResources,
) {

    private val timeFormat = DateTimeFormat.mediumDateTime()

    fun create(flight: Flight): ShareTextItem = share(listOf(flight))

    /**
     * Null when there is no flight to share.
     */
    fun create(flightBookings: List<FlightBooking>): ShareTextItem? =
        flightBookings.takeIf { it.isNotEmpty() }?.let { bookings -> share(bookings.map { it.flight }) }

    private fun share(flights: List<Flight>): ShareTextItem =
        ShareTextItem(
            text = flights.joinToString("\n") { it.describe() },
            title = stringProvider.getFormatted(R.string.share_flight_title, flights.first().flightNumber.toString()),
        )

    private fun Flight.describe(): String =
        stringProvider.getFormatted(
            R.string.share_flight_text,
            flightNumber.toString(),
            departureAirport.iataCode,
            arrivalAirport.iataCode,
            timeFormat.print(departure.bestLocalTime),
            timeFormat.print(arrival.bestLocalTime),
        )
}
