package flightactions

/**
 * The screen a flight action (export, share) was started from.
 */
enum class FlightSource {
    MY_FLIGHTS,
    FLIGHT_STATUS,
}
