/*
 * Chooses the departure or arrival status text and severity for a flight. By default it takes them
 * from the departure or arrival status, using "" and NONE when that status is missing. When native
 * flight status is off and the flight asks for its override, the override's values are used, and
 * any missing field falls back to the normal value.
 */
package flight.model

import app.booking3.Flight
import app.config2.FeatureFlags2
import app.flight.status.FlightStatus
import app.flight.status.MessageSeverity

class FlightStatusMapper(private val featureConfig: FeatureFlags2) {
    private fun Flight.departureStatusMessage() = departure.status?.message.orEmpty()

    private fun Flight.departureStatusType() = this.departure.status?.severity ?: MessageSeverity.NONE

    private fun Flight.arrivalStatusMessage() = arrival.status?.message.orEmpty()

    private fun Flight.arrivalStatusType() = arrival.status?.severity ?: MessageSeverity.NONE

    /**
     * Both conditions must hold: the native status flag is off and the flight's override flag is
     * set.
     */
    private fun Flight.shouldUseOverride(): Boolean {
        return !featureConfig.isNativeFlightStatusEnabled && this.statusOverride.shouldUseOverride
    }

    fun departureStatus(flight: Flight): FlightStatus {
        with(flight) {
            if (!shouldUseOverride()) {
                return FlightStatus(
                    departureStatusMessage(),
                    departureStatusType()
                )
            }
            // Override values win, the punctuality values fill in what is missing
            val message = statusOverride.overrideMessage ?: departureStatusMessage()
            val type = statusOverride.overrideType ?: departureStatusType()
            return FlightStatus(message, type)
        }
    }

    fun arrivalStatus(flight: Flight): FlightStatus {
        with(flight) {
            if (!shouldUseOverride()) {
                return FlightStatus(
                    arrivalStatusMessage(),
                    arrivalStatusType()
                )
            }
            // Same rule as for departure. For example, an override message with no override type
            // keeps the arrival severity, or NONE if the arrival has no status.
            val message = statusOverride.overrideMessage ?: arrivalStatusMessage()
            val type = statusOverride.overrideType ?: arrivalStatusType()
            return FlightStatus(message, type)
        }
    }
}
