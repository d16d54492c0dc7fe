/*
 * Converts a flight-status API response into domain Flight objects, one per response flight and in
 * the same order. mapFlights is the entry point and mapFlight does the work. It parses dates with
 * a date-only formatter and a timestamp formatter that keeps each string's own offset. Airports
 * and airlines resolve through BookingFlightMapper, aircraft through TransportationMapper, and
 * punctuality, disruption and previous-flight parts go to small helpers. The Joda formatters are
 * immutable, so every instance shares them through the companion.
 */
package flight4

import app.booking.mapper.BookingFlightMapper
import app.booking3.Flight
import app.booking3.FlightEvent
import app.booking3.PreviousFlight
import app.flight.status.DisruptionType
import app.flight.status.FlightEventType
import app.flight.status.FlightPunctuality
import app.rebooking.RebookingResult
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusFlight
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusIrregularStatus
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponse
import com.ixlelia.lhgroupapp.core.api.flightstatus.FlightStatusResponsePreviousFlight
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class FlightStatusMapper(
  private val flightMapper: BookingFlightMapper,
  private val aircraftMapper: TransportationMapper
) {

  companion object {
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
    /**
     * withOffsetParsed makes each parsed DateTime carry the offset written in the string instead
     * of being converted to the default time zone.
     */
    private val dateTimeFormatter =
      DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZ").withLocale(Locale.US).withOffsetParsed()
  }

  /**
   * A missing boarding time gives null; a present but malformed string makes Joda throw
   * IllegalArgumentException, which aborts the whole mapping.
   */
  private fun parseBoardingTime(flight: FlightStatusFlight): DateTime? =
    flight.boardingTime?.let { dateTimeFormatter.parseDateTime(it) }

  /**
   * Null skips the lookup and returns null; otherwise the result is whatever findByMessage returns
   * for that text.
   */
  private fun parseStatus(status: String?): FlightPunctuality? =
    status?.let { FlightPunctuality.findByMessage(status) }

  /**
   * Returns null when the response has no previous flight; otherwise the airline and number are
   * copied as they are and the date must match the yyyy-MM-dd pattern.
   */
  private fun mapPreviousFlight(previousFlight: FlightStatusResponsePreviousFlight?): PreviousFlight? =
    previousFlight?.let {
      val operatingAirline = previousFlight.operatingAirline
      val operatingNumber = previousFlight.operatingNumber
      val date = dateFormatter.parseLocalDate(previousFlight.date)
      PreviousFlight(
        operatingAirline = operatingAirline,
        operatingNumber = operatingNumber,
        date = date
      )
    }

  /**
   * Every timestamp and date parse here throws on malformed input, so one bad field fails this
   * flight and, through mapFlights, the whole list.
   */
  private fun mapFlight(flight: FlightStatusFlight): Flight {
    val departureAirport = flightMapper.createAirport(flight.flightStatusDeparture.flightStatusAirport.iataCode)
    val arrivalAirport = flightMapper.createAirport(flight.flightStatusArrival.flightStatusAirport.iataCode)
    val flightNumber = flight.number
    val date = dateFormatter.parseLocalDate(flight.date)
    // A missing duration is passed to parseDuration as an empty string rather than skipped.
    val duration = flightMapper.parseDuration(flight.duration.orEmpty())

    val scheduledDepartureTime = dateTimeFormatter.parseDateTime(flight.flightStatusDeparture.scheduledTime)
    // When the API gives no best time, the scheduled time is used, so bestTime is always set and
    // equals scheduledTime in that case.
    val bestDepartureTime = dateTimeFormatter.parseDateTime(flight.flightStatusDeparture.bestTime ?: flight.flightStatusDeparture.scheduledTime)
    val departurePunctuality = parseStatus(flight.flightStatusDeparture.status)
    val departureTerminal = flight.flightStatusDeparture.terminal
    val departureGate = flight.flightStatusDeparture.gate

    val departure = FlightEvent(
      scheduledTime = scheduledDepartureTime,
      bestTime = bestDepartureTime,
      status = departurePunctuality,
      terminal = departureTerminal,
      gate = departureGate
    )

    val scheduledArrivalTime = dateTimeFormatter.parseDateTime(flight.flightStatusArrival.scheduledTime)
    val bestArrivalTime = dateTimeFormatter.parseDateTime(flight.flightStatusArrival.bestTime ?: flight.flightStatusArrival.scheduledTime)
    val arrivalPunctuality = parseStatus(flight.flightStatusArrival.status)
    val arrivalTerminal = flight.flightStatusArrival.terminal
    val arrivalGate = flight.flightStatusArrival.gate

    val arrival = FlightEvent(
      scheduledTime = scheduledArrivalTime,
      bestTime = bestArrivalTime,
      status = arrivalPunctuality,
      terminal = arrivalTerminal,
      gate = arrivalGate
    )

    val boardingTime = parseBoardingTime(flight)
    val airline = flightMapper.createAirline(flight.flightStatusAirline.iataCode)
    val operatingAirline = flightMapper.createAirline(flight.flightStatusOperatingAirline.iataCode)
    // The wet-lease airline is optional: absent data gives null instead of calling createAirline.
    val wetleaseAirline = flight.flightStatusWetleaseAirline?.let { flightMapper.createAirline(it.iataCode) }
    val operatingNumber = flight.operatingNumber
    val transportation = aircraftMapper.mapTransportation(flight.transportationInformation)
    val overallStatus = parseStatus(flight.overallStatus)
    val processStatus = FlightEventType.findByMessage(flight.processStatus)
    val disclaimer = flight.disclaimer
    // Always yields a RebookingResult, even when irregularStatus is null, because null is passed
    // on to DisruptionType.findByMessage.
    val irregularStatus = mapIrregularStatus(flight.irregularStatus)
    val previousFlight = mapPreviousFlight(flight.previousFlight)
    val onBoardWifiUrl = flight.onBoardWifiUrl
    val inflightEntertainmentUrl = flight.inflightEntertainmentUrl
    val baggageBelt = flight.baggageBelt
    return Flight(
      number = flightNumber,
      date = date,
      duration = duration,
      departure = departure,
      arrival = arrival,
      departureAirport = departureAirport,
      arrivalAirport = arrivalAirport,
      airline = airline,
      operatingAirline = operatingAirline,
      wetleaseAirline = wetleaseAirline,
      operatingNumber = operatingNumber,
      aircraft = transportation,
      overallStatus = overallStatus,
      processStatus = processStatus,
      boardingTime = boardingTime,
      disclaimer = disclaimer,
      previousFlight = previousFlight,
      rebookingResult = irregularStatus,
      onBoardWifiUrl = onBoardWifiUrl,
      inflightEntertainmentUrl = inflightEntertainmentUrl,
      baggageBelt = baggageBelt
    )
  }

  private fun mapIrregularStatus(irregularStatus: FlightStatusIrregularStatus?): RebookingResult {
    val disruptionType = DisruptionType.findByMessage(irregularStatus?.status)
    return RebookingResult.fromStatus(disruptionType)
  }

  /**
   * Maps the flights in response order; an exception from any single flight propagates and no
   * partial list is returned.
   */
  fun mapFlights(apiEntity: FlightStatusResponse): List<Flight> =
    apiEntity.flights.map { flight -> mapFlight(flight) }.toList()
}
