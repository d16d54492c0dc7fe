package flight2

import airline.AirlineDB
import app.aircraft.AircraftRecordMapper
import app.airport.db.AirportDbMapper
import app.booking3.Airline
import app.booking3.FlightEvent
import app.booking3.PreviousFlight
import app.flight.status.FlightEventType
import app.rebooking.LinkId
import app.rebooking.RebookingResult
import app.booking3.Flight as BookingFlight

/**
 * Converts between the flights of the trips and their stored rows. The events keep their airport
 * in the row; the airports, airlines and aircraft are stored in their own tables.
 */
class FlightDBMapper(
    private val airportDbMapper: AirportDbMapper,
    private val aircraftRecordMapper: AircraftRecordMapper,
) {

    fun toEntities(flights: List<BookingFlight>): List<FlightWithDetails> = flights.map(::toEntity)

    fun toEntity(flight: BookingFlight): FlightWithDetails {
        val row = Flight().apply {
            id = flight.id
            number = flight.number
            date = flight.date
            duration = flight.duration
            overallStatus = flight.overallStatus
            // Only Status and StatusWithRebooking results carry a disruption; any other result is
            // stored as null.
            irregStatus = flight.rebookingResult.disruption()
            airlineIataCode = flight.airline.iataCode
            operatingAirlineIataCode = flight.operatingAirline.iataCode
            wetleaseAirlineIataCode = flight.wetleaseAirline?.iataCode
            operatingNumber = flight.operatingNumber
            // An aircraft without a model name is stored with an empty name, which keeps it apart
            // from no aircraft at all (null).
            aircraftModelName = flight.aircraft?.let { it.modelName.orEmpty() }
            boardingTime = flight.boardingTime
            // The local date-time is taken in the boarding time's own zone, so the stored
            // wall-clock time stays as the airport shows it.
            displayBoardingTime = flight.boardingTime?.toLocalDateTime()
            disclaimer = flight.disclaimer
            processStatus = flight.processStatus
            irregLinkId = flight.bookingRef?.value
            previousFlightOperatingAirline = flight.previousFlight?.operatingAirline
            previousFlightOperatingNumber = flight.previousFlight?.operatingNumber
            previousFlightDate = flight.previousFlight?.date
            onboardWifiUrl = flight.onBoardWifiUrl
            inflightEntertainmentUrl = flight.inflightEntertainmentUrl
            baggageBelt = flight.baggageBelt
            // An event row holds its airport's IATA code, taken from the flight's departure or
            // arrival airport.
            departure = flight.departure.toEntity(flight.departureAirport.iataCode)
            arrival = flight.arrival.toEntity(flight.arrivalAirport.iataCode)
        }
        // The wetlease and aircraft sets are empty when those are absent; every other set holds
        // exactly one row.
        return FlightWithDetails(
            flight = row,
            marketingAirlines = setOf(flight.airline.toEntity()),
            operatingAirlines = setOf(flight.operatingAirline.toEntity()),
            wetleaseAirlines = setOfNotNull(flight.wetleaseAirline?.toEntity()),
            aircraft = setOfNotNull(aircraftRecordMapper.toRecord(flight.aircraft)),
            departureAirports = setOf(airportDbMapper.toDb(flight.departureAirport)),
            arrivalAirports = setOf(airportDbMapper.toDb(flight.arrivalAirport)),
        )
    }

    /**
     * Needs the flight's airports and its marketing and operating airlines among the details.
     */
    fun toDomain(details: FlightWithDetails): BookingFlight {
        val row = details.flight
        // origin, destination and first() on the marketing and operating airline sets throw
        // NoSuchElementException when their set is empty. A missing wetlease airline or aircraft
        // only gives null.
        return BookingFlight(
            number = row.number,
            date = row.date,
            duration = row.duration,
            departure = row.departure.toDomain(),
            arrival = row.arrival.toDomain(),
            departureAirport = airportDbMapper.toDomain(details.origin),
            arrivalAirport = airportDbMapper.toDomain(details.destination),
            airline = details.marketingAirlines.first().toDomain(),
            operatingAirline = details.operatingAirlines.first().toDomain(),
            wetleaseAirline = details.wetleaseAirlines.firstOrNull()?.toDomain(),
            operatingNumber = row.operatingNumber,
            aircraft = aircraftRecordMapper.toAircraft(details.aircraft.firstOrNull()),
            overallStatus = row.overallStatus,
            processStatus = row.processStatus ?: FlightEventType.UNKNOWN,
            boardingTime = row.boardingTime,
            previousFlight = row.previousFlight(),
            disclaimer = row.disclaimer,
            rebookingResult = RebookingResult.create(row.irregStatus, LinkId.create(row.irregLinkId)),
            onBoardWifiUrl = row.onboardWifiUrl,
            inflightEntertainmentUrl = row.inflightEntertainmentUrl,
            baggageBelt = row.baggageBelt,
        )
    }

    private fun RebookingResult.disruption() = when (this) {
        is RebookingResult.Status -> status
        is RebookingResult.StatusWithRebooking -> status
        else -> null
    }

    /**
     * A previous flight is stored only with all three of its columns.
     */
    private fun Flight.previousFlight(): PreviousFlight? {
        // Any null column drops the whole previous flight. For example, a stored airline and
        // number with a null date gives null.
        val airline = previousFlightOperatingAirline ?: return null
        val number = previousFlightOperatingNumber ?: return null
        val date = previousFlightDate ?: return null
        return PreviousFlight(airline, number, date)
    }

    private fun FlightEvent.toEntity(airportIataCode: String) =
        FlightEventDB(scheduledTime, rawBestTime, status, airportIataCode, terminal, gate)

    private fun FlightEventDB.toDomain() =
        FlightEvent(scheduledTime, bestTime, status, terminal, gate)

    /**
     * Only the IATA code and name of an airline are kept in its row.
     */
    private fun Airline.toEntity() = AirlineDB(iataCode, name)

    private fun AirlineDB.toDomain() = Airline(iataCode, name)
}
