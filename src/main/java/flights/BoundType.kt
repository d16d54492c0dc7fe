package flights

import flightactions.FlightSource

/** The screen a bound's action (export, share) started from, with the flight source it reports. */
enum class BoundType(val source: FlightSource) {
    FLIGHT_DETAILS(FlightSource.MY_FLIGHTS),
}
