/*
 * Turns a reservation status into a DisplayStatus: PNR statuses are mapped from their ticket
 * status, and every other status gets DisplayStatus.empty().
 */
package app.flightinfo.mapping

import app.flight.status.ReservationStatus
import flight.model.DisplayStatus

class AnomalyStatusMapper(private val pnrStatusResourcesMapper: PnrStatusUiModelMapper) {
    fun map(anomaly: ReservationStatus): DisplayStatus =
        when (anomaly.isPnrStatus) {
            true -> pnrStatusResourcesMapper.map(anomaly.ticketStatus)
            false -> DisplayStatus.empty()
        }
}
