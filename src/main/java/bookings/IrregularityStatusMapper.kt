package bookings

import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import app.flight.status.ReservationStatus
import app.flight.status.TicketStatus
import app.rebooking.RebookingResult

// Maps depending on config
class IrregularityStatusMapper(private val featureConfig: FeatureFlags2) {

  // Map rebooking or ticketing status (Visible flight anomalies)
  fun mapIrregularity(irreg: RebookingResult): ReservationStatus {
    return when {
      // Unresolved and Rebooked map to NONE before the cancellation and misconnection checks run.
      irreg is RebookingResult.Unresolved -> ReservationStatus.NONE
      irreg is RebookingResult.Rebooked -> ReservationStatus.NONE
      irreg.isCancelled() -> ReservationStatus.CANCELLED
      irreg.isMisconnected() && featureConfig.isMisconnectionEnabled() -> ReservationStatus.MISCONNECTED
      else -> ReservationStatus.NONE
    }
  }

  // Map the pnr status text
  fun mapPnrStatus(pnrStatus: TicketStatus): ReservationStatus = ReservationStatus.findByMessage(pnrStatus.message)

  // Determine the actual status from the booking taking config into account
  fun resolveStatus(booking: FlightBooking): ReservationStatus {
    // The more severe status wins, and the pnr status wins a tie. The list always has two entries,
    // so the !! cannot fail.
    val statuses: List<ReservationStatus> = listOf(mapPnrStatus(booking.effectiveStatus), mapIrregularity(booking.flight.irregularity))
    return statuses.maxByOrNull { it.severity }!!
  }
}
