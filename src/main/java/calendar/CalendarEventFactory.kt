package calendar

import app.booking3.Flight
import app.booking3.FlightBooking

/**
 * Turns a booked flight into a calendar entry from departure to arrival (best known times). The
 * title names the flight number and the route, e.g. "LH400 FRA - JFK"; the description holds the
 * booking code.
 */
class CalendarEventFactory {
    fun create(flightBooking: FlightBooking): CalendarEvent {
        val flight = flightBooking.flight
        return CalendarEvent(
            id = flight.id,
            title = "${flight.flightNumber} ${flight.departureAirport.iataCode} - ${flight.arrivalAirport.iataCode}",
            location = flight.departureAirport.displayTitle,
            description = flightBooking.tripPnr,
            start = flight.departureTime,
            end = flight.arrivalTime,
        )
    }

    /**
     * A flight without a booking (a flight status result): the same entry with no booking code.
     */
    fun createEvent(flight: Flight): CalendarEvent = CalendarEvent(
        id = flight.id,
        title = "${flight.flightNumber} ${flight.departureAirport.iataCode} - ${flight.arrivalAirport.iataCode}",
        location = flight.departureAirport.displayTitle,
        description = "",
        start = flight.departureTime,
        end = flight.arrivalTime,
    )
}
