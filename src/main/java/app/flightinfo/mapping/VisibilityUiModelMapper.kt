/*
 * Packs three visibility codes for one flight event into a FlightEventVisibilityUiModel, in
 * constructor order.
 */
package app.flightinfo.mapping

import app.flight.status.FlightPunctuality
import flight.FlightEventVisibilityUiModel

class VisibilityUiModelMapper(private val visibilityMapper: VisibilityMapper) {
    fun toUiModel(flightStatus: FlightPunctuality?, isSevereAnomaly: Boolean): FlightEventVisibilityUiModel {
        // The severe-anomaly flag is also passed as the cancelled argument of the last two calls.
        // For example, a known status with a severe anomaly gives INVISIBLE, INVISIBLE, VISIBLE.
        return FlightEventVisibilityUiModel(
            visibilityMapper.anomalyVisibility(
                flightStatus,
                isSevereAnomaly
            ),
            visibilityMapper.cancelledVisibility(
                isSevereAnomaly
            ),
            visibilityMapper.statusVisibility(
                flightStatus,
                isSevereAnomaly
            )
        )
    }
}
