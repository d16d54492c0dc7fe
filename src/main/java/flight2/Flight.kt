package flight2

import app.flight.status.DisruptionType
import app.flight.status.FlightEventType
import app.flight.status.FlightPunctuality
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period

/**
 * One row of the Flight table, as the DAOs read and write it column by column. The departure and
 * arrival events are stored in the departure_* and arrival_* columns.
 */
class Flight {
    var id: String = ""
    var number: String = ""
    lateinit var date: LocalDate
    lateinit var duration: Period
    var overallStatus: FlightPunctuality? = null
    var irregStatus: DisruptionType? = null
    var airlineIataCode: String = ""
    var operatingAirlineIataCode: String = ""
    var wetleaseAirlineIataCode: String? = null
    var operatingNumber: String = ""
    var aircraftModelName: String? = null
    var updateTime: DateTime? = null
    var boardingTime: DateTime? = null
    var displayBoardingTime: LocalDateTime? = null
    var disclaimer: Boolean? = null
    var processStatus: FlightEventType? = null
    var irregLinkId: Int? = null
    var previousFlightOperatingAirline: String? = null
    var previousFlightOperatingNumber: String? = null
    var previousFlightDate: LocalDate? = null
    var onboardWifiUrl: String? = null
    var inflightEntertainmentUrl: String? = null
    var baggageBelt: String? = null
    lateinit var departure: FlightEventDB
    lateinit var arrival: FlightEventDB
}
