package app.assistant

import app.airportservices.ArrivalLoungeType
import app.airportservices.DepartureService

/**
 * The personal assistant services one airline offers at one airport, on arrival and on departure.
 */
data class AirlineServices(
    val arrivalServices: List<ArrivalLoungeType>? = null,
    val departureServices: List<DepartureService>? = null,
)
