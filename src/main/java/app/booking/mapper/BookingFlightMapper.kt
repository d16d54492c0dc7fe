/*
 * Converts one flight from a booking response into the domain Flight model. mapFlight is the entry
 * point. It parses the date and duration, turns departure and arrival into events through
 * mapEvent, and builds airports and airlines from their IATA codes alone. Aircraft,
 * previous-flight and irregularity data go to the injected mappers. Event times go through the
 * injected offset parser, while boarding time uses the fixed pattern in the companion object.
 */
package app.booking.mapper

import app.airport2.Airport
import app.airport2.City
import app.booking.response.DateParser
import app.booking.response.PreviousFlightMapper
import app.booking.response.TransportationMapper
import app.booking2.FlightIrregMapper
import app.booking3.Airline
import app.booking3.Flight
import app.booking3.FlightEvent
import app.flight.status.FlightEventType
import app.flight.status.FlightPunctuality
import logging.Logger
import codec.DateTimeParser
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseEvent
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlight
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat

/**
 * Maps the [BookingResponseFlight] to [Flight]
 */
class BookingFlightMapper(
    private val dateTimeWithOffsetFormatter: DateTimeParser,
    private val bookingDateFormatter: DateParser,
    private val bookingAircraftMapper: TransportationMapper,
    private val bookingPreviousFlightMapper: PreviousFlightMapper,
    private val flightIrregMapper: FlightIrregMapper
) {

    /**
     * The response supplies only the IATA code here, so the second constructor argument is left
     * empty.
     */
    fun createAirline(iataCode: String): Airline {
        return Airline(iataCode, "")
    }

    /**
     * The city is set to City.EMPTY because only the airport code comes from the response.
     */
    fun createAirport(iataCode: String): Airport {

        return Airport(iataCode, city = City.EMPTY)
    }

    /**
     * When the response has no best time, the actual time falls back to the scheduled one, so an
     * event without updates reports an actual time equal to the scheduled time.
     */
    private fun mapEvent(response: BookingResponseEvent): FlightEvent {
        val actualEvent = response.bestTime ?: response.scheduledTime

        return FlightEvent(
            dateTimeWithOffsetFormatter.parse(response.scheduledTime),
            dateTimeWithOffsetFormatter.parse(actualEvent),
            mapStatus(response.status),
            response.terminal,
            response.gate
        )
    }

    /**
     * A null status yields null without any lookup; any other text is matched through
     * FlightPunctuality.findByMessage.
     */
    private fun mapStatus(status: String?) = status?.let { FlightPunctuality.findByMessage(it) }

    /**
     * Arguments are passed in the Flight constructor's positional order, so reordering them here
     * would swap values of the same type, such as the departure and arrival airports or the
     * marketing and operating airlines. A missing wetlease airline maps to null.
     */
    fun mapFlight(flight: BookingResponseFlight): Flight {
        return Flight(
            flight.number,
            bookingDateFormatter.parseDate(flight.date),
            parseDuration(flight.duration),
            mapEvent(flight.departure),
            mapEvent(flight.arrival),
            createAirport(flight.departure.airport.iataCode),
            createAirport(flight.arrival.airport.iataCode),
            createAirline(flight.airline.iataCode),
            createAirline(flight.operatingAirline.iataCode),
            flight.wetleaseAirline?.let { createAirline(it.iataCode) },
            flight.operatingNumber,
            bookingAircraftMapper.mapTransportationInformation(flight.transportationInformation),
            mapStatus(flight.overallStatus),
            FlightEventType.findByMessage(flight.processStatus),
            boardingTime = parseBoardingTime(flight),
            previousFlight = bookingPreviousFlightMapper.mapPreviousFlight(flight.previousFlight),
            disclaimer = flight.disclaimer,
            rebookingResult = flightIrregMapper.mapFlightInfo(flight.irreg),
            onBoardWifiUrl = flight.onBoardWifiUrl,
            inflightEntertainmentUrl = flight.inflightEntertainmentUrl,
            baggageBelt = flight.baggageBelt
        )
    }

    /**
     * A present boarding time must match yyyy-MM-dd'T'HH:mm followed by an offset. The parsed
     * DateTime keeps that offset, and parse errors are not caught here, so they reach the caller
     * of mapFlight.
     */
    private fun parseBoardingTime(flight: BookingResponseFlight): DateTime? {
        val boardingTime = flight.boardingTime
        return if (boardingTime != null) {
            dateTimeFormatter.parseDateTime(boardingTime)
        } else {
            null
        }
    }

    /**
     * Parses an ISO-8601 period such as PT1H30M into one hour and thirty minutes. Any parse
     * failure is logged and turned into Period.ZERO, so a bad duration does not stop the flight
     * from being mapped.
     */
    fun parseDuration(duration: String): Period {
        return try {
            Period.parse(duration)
        } catch (e: Exception) {
            Logger.error("Error with parsing flight duration $e")
            Period.ZERO
        }
    }

    /**
     * withOffsetParsed keeps the offset written in the text instead of converting to the default
     * zone, and the US locale makes parsing independent of the device locale.
     */
    companion object {
        private val dateTimeFormatter = DateTimeFormat
            .forPattern("yyyy-MM-dd'T'HH:mmZ")
            .withLocale(Locale.US)
            .withOffsetParsed()
    }
}
