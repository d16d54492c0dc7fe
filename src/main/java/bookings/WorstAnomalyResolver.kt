package bookings

import app.booking3.Bound
import app.flight.status.ReservationStatus

// The worst anomaly resolver maps all booking anomalies and returns the worst one
class WorstAnomalyResolver(private val bookingAnomalyProvider: IrregularityStatusMapper) {
  fun findMostSevere(bound: Bound): ReservationStatus {
    // On a tie, the first booking wins, and an empty bound yields NONE.
    return bound.flightBookings.maxByOrNull { booking ->
      bookingAnomalyProvider.resolveStatus(booking).severity
    }?.let(bookingAnomalyProvider::resolveStatus) ?: ReservationStatus.NONE
  }
}
