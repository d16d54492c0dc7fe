/*
 * Turns a FlightStatus into a DisplayStatus. It compares the status message with the known
 * disruption and punctuality messages to choose a string resource, and it keeps the original
 * severity unchanged.
 */
package ui.flight.format

import app.flight.status.DisruptionType
import app.flight.status.FlightPunctuality
import app.flight.status.FlightStatus
import app.locale2.StringResources
import app.resources3.ResourceIds
import flight.model.DisplayStatus

public class FlightStatusMapper(
    private val stringProvider: StringResources,
) {

    /**
     * Only gives the unavailable-status resource when the caller asks for a fallback; otherwise it
     * returns null.
     */
    private fun fallbackStatusTextRes(shouldProvideFallback: Boolean): Int? = when {
        shouldProvideFallback -> ResourceIds.unavailable_flight_status
        else -> null
    }

    public fun toStatusUiModel(
        status: FlightStatus,
        useScheduledStatusInCaseOfNull: Boolean = false
    ): DisplayStatus {
        // The first matching branch wins. An unrecognised message falls back to the
        // unavailable-status text or to no resource, depending on the flag.
        val messageRes = when (status.message) {
            DisruptionType.CANCELLED.message -> ResourceIds.full_cancellation
            FlightPunctuality.ON_TIME.message -> ResourceIds.on_time
            FlightPunctuality.EARLY.message -> ResourceIds.early
            FlightPunctuality.DELAYED.message -> ResourceIds.standard_delayed
            FlightPunctuality.NEXT_INFO.message -> ResourceIds.next_information
            FlightPunctuality.ARRIVED.message -> ResourceIds.landed
            FlightPunctuality.DEPARTED.message -> ResourceIds.departed
            else -> fallbackStatusTextRes(useScheduledStatusInCaseOfNull)
        }

        // A null resource or a null formatted string both produce empty text. For example, an
        // unknown message with the flag set to false yields "".
        val statusText = messageRes?.let { stringProvider.getFormatted(it).orEmpty() } ?: ""

        return DisplayStatus(statusText, status.severity)
    }
}
