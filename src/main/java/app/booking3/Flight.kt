package app.booking3

import app.airport2.Airport
import app.flight.status.FlightEventType
import app.flight.status.FlightPunctuality
import app.rebooking.LinkId
import app.rebooking.RebookingResult
import flight.model.FlightId
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * One segment of a bound: the marketed flight number, its schedule and the operating carrier.
 */
data class Flight(
    val number: String,
    val date: LocalDate,
    val duration: Period,
    val departure: FlightEvent,
    val arrival: FlightEvent,
    val departureAirport: Airport,
    val arrivalAirport: Airport,
    val airline: Airline,
    val operatingAirline: Airline,
    val wetleaseAirline: Airline?,
    val operatingNumber: String,
    val aircraft: Aircraft?,
    val overallStatus: FlightPunctuality?,
    val processStatus: FlightEventType,
    val boardingTime: DateTime? = null,
    val previousFlight: PreviousFlight? = null,
    val disclaimer: Boolean? = null,
    val rebookingResult: RebookingResult = RebookingResult.Unresolved,
    val onBoardWifiUrl: String? = null,
    val inflightEntertainmentUrl: String? = null,
    val baggageBelt: String? = null,
    val statusOverride: FlightStatusOverride = FlightStatusOverride.NONE,
) {

    val marketingFlightNumber: FlightNumber
        get() = FlightNumber(airline.iataCode, number)

    val operatingFlightNumber: FlightNumber
        get() = FlightNumber(operatingAirline.iataCode, operatingNumber)

    /**
     * Where the flight leaves from and goes to, as callers that speak of origin and destination
     * read them.
     */
    val origin: Airport
        get() = departureAirport

    val destination: Airport
        get() = arrivalAirport

    /**
     * The number shown to the passenger, the marketing one.
     */
    val flightNumber: FlightNumber
        get() = marketingFlightNumber

    /**
     * Same flight number, date and route always give the same id.
     */
    val id: String
        get() = FlightId(marketingFlightNumber, date, departureAirport.iataCode, arrivalAirport.iataCode).id

    val flightId: String
        get() = id

    /** The flight's key (number, date and route), whose id is [id]. */
    fun getFlightId(): FlightId = FlightId(marketingFlightNumber, date, departureAirport.iataCode, arrivalAirport.iataCode)

    /**
     * The same id under the names the notification and all-flights code read: the flight's key in
     * its bound (sequence) and the action that keeps its alarm intents apart (flightLinkId).
     */
    val sequence: String
        get() = id

    val flightLinkId: String
        get() = id

    /**
     * The local date of the scheduled departure, in the departure airport's offset.
     */
    val departureDate: LocalDate
        get() = departure.scheduledTime.toLocalDate()

    /**
     * Best known departure and arrival times, the scheduled ones until the flight reports others.
     */
    val departureTime: DateTime
        get() = departure.getBestTime()

    val arrivalTime: DateTime
        get() = arrival.getBestTime()

    /**
     * Last moment to drop baggage once everyone is checked in.
     */
    val ixbeRioDeadline: DateTime
        get() = departureTime.minusMinutes(BAGGAGE_DROP_CLOSES_MINUTES_BEFORE_DEPARTURE)

    /**
     * After landing the passenger is welcomed at the destination for a while; then the flight is
     * past.
     */
    val welcomeTime: DateTime
        get() = arrivalTime.plusMinutes(WELCOME_STARTS_MINUTES_AFTER_ARRIVAL)

    val completionTime: DateTime
        get() = arrivalTime.plusMinutes(COMPLETED_MINUTES_AFTER_ARRIVAL)

    /**
     * Aircraft when no transportation information came with the flight.
     */
    val transportType: TransportType
        get() = aircraft?.transportType ?: TransportType.AIRCRAFT

    /**
     * The booking this flight was rebooked into or from, when the irregularity carries a link.
     */
    val bookingRef: LinkId?
        get() = when (rebookingResult) {
            is RebookingResult.Rebooked -> rebookingResult.linkId
            is RebookingResult.StatusWithRebooking -> rebookingResult.linkId
            else -> null
        }

    /**
     * The same values under the names the flight phase and irregularity code reads.
     */
    val irregularity: RebookingResult
        get() = rebookingResult

    val punctuality: FlightPunctuality?
        get() = overallStatus

    val lastEvent: FlightEventType?
        get() = processStatus

    val isInactive: Boolean
        get() = isCancelled

    /**
     * The rebooking link under the names FlightBooking and the issue classifier read.
     */
    val linkId: LinkId?
        get() = bookingRef

    val rebookingInfo: LinkId?
        get() = bookingRef

    /** The flight carries a rebooking link (the scenario messages' misconnection with rebooking). */
    fun hasRebooking(): Boolean = bookingRef != null

    val isCancelled: Boolean
        get() = rebookingResult.isCancelled()

    /**
     * Irregularity flags of the segment: U for a cancellation, W for a missed connection.
     */
    val hasUFlag: Boolean
        get() = rebookingResult.isCancelled()

    val hasWFlag: Boolean
        get() = rebookingResult.isMisconnected()

    /**
     * The flight carries a disruption status (cancelled or misconnected) from the back end.
     */
    val hasAnomaly: Boolean
        get() = rebookingResult.statusCode() != null

    /**
     * Marketed under another carrier's or number than the one operating it.
     */
    val isCodeShare: Boolean
        get() = marketingFlightNumber != operatingFlightNumber

    val isFlown: Boolean
        get() = processStatus == FlightEventType.TOUCHDOWN || processStatus == FlightEventType.ONBLOCKS ||
            arrival.status == FlightPunctuality.ARRIVED

    companion object {
        private const val BAGGAGE_DROP_CLOSES_MINUTES_BEFORE_DEPARTURE = 60
        private const val WELCOME_STARTS_MINUTES_AFTER_ARRIVAL = 15
        private const val COMPLETED_MINUTES_AFTER_ARRIVAL = 180
    }
}
