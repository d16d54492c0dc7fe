/*
 * Holds per-airport service flags; security waiting time defaults to unavailable.
 */
package app.airport2

data class AirportServices(
    val securityWaitingTimeAvailable: Boolean = false
)
