/*
 * Embedded services columns; default marks security waiting time unavailable.
 */
package app.airport.db

data class AirportServicesDB(
    val securityWaitingTimeAvailable: Boolean = false
) {
    companion object {
        val default = AirportServicesDB()
    }
}
