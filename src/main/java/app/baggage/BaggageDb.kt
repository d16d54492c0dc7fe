/*
 * Holds one baggage item as a flat row of nullable strings tied to a passenger id. BaggageMapper
 * converts it to and from the domain Baggage. Its toString hides most fields unless
 * AppConfig.isDebug() is true, so logs then keep only passengerId, weight and unitQualifier.
 */
package app.baggage

import app.booking.AppConfig

data class BaggageDb(
    val id: String,
    val passengerId: String,
    val legStatus: String?,
    val currentStatus: String?,
    val currentFlightNumber: String?,
    val currentDestinationAirport: String?,
    val weight: String?,
    val unitQualifier: String?
) {
    /**
     * AppConfig.isDebug() is checked on every call, so the same instance can print either form. In
     * the masked form id, both statuses, flight number and destination are replaced by a fixed
     * mask.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            "BaggageDB(id=$id, passengerId=$passengerId" +
                    " ,legStatus=$legStatus, currentStatus=$currentStatus" +
                    ", currentFlightNumber=$currentFlightNumber" +
                    ", currentDestinationAirport=$currentDestinationAirport" +
                    ", weight=$weight" +
                    ", unitQualifier=$unitQualifier" +
                    ")"
        } else {
            "BaggageDB(id=█████, passengerId=$passengerId" +
                    " ,legStatus=█████" +
                    ", currentStatus=█████" +
                    ", currentFlightNumber=█████" +
                    ", currentDestinationAirport=█████" +
                    ",weight=$weight" +
                    ", unitQualifier=$unitQualifier" +
                    ")"
        }
    }

    companion object {
        private val EMPTY = BaggageDb("", "", null, null, null, null, null, null)
    }

}
