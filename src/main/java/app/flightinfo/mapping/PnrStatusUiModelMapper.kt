/*
 * Turns a ticket status into a `DisplayStatus` that carries a localized label and the status's own
 * severity.
 */
package app.flightinfo.mapping

import app.flight.status.TicketStatus
import app.resources3.ResourceIds
import app.locale2.StringResources
import flight.model.DisplayStatus

class PnrStatusUiModelMapper(private val stringProvider: StringResources) {
    fun map(pnrStatus: TicketStatus): DisplayStatus {
        // Eight statuses map to string ids. The else branch covers any other value and gives null.
        val stringId = when (pnrStatus) {
            TicketStatus.CONFIRMED -> ResourceIds.df_boardingpass_status_confirmed
            TicketStatus.WAIT_LIST -> ResourceIds.df_boardingpass_status_waitlisted
            TicketStatus.CANCELLED -> ResourceIds.df_boardingpass_status_cancelled
            TicketStatus.STAND_BY -> ResourceIds.df_boardingpass_status_standby
            TicketStatus.FLOWN -> ResourceIds.df_boardingpass_status_flown
            TicketStatus.REQUESTED -> ResourceIds.df_boardingpass_status_requested
            TicketStatus.SCHEDULE_CHANGE -> ResourceIds.df_boardingpass_status_schedule_change
            TicketStatus.NOT_POSSIBLE -> ResourceIds.df_boardingpass_status_not_possible
            else -> null
        }

        // A null id yields an empty message, but `type` still comes from
        // `pnrStatus.messageSeverity`. `getFormatted` is called with the id alone, without format
        // arguments.
        return DisplayStatus(
            message = stringId?.let { stringProvider.getFormatted(it) } ?: "",
            type = pnrStatus.messageSeverity
        )
    }
}
