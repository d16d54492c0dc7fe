/*
 * Sorts a bound's flight bookings into one BookingIssue, reading each booking's status through the
 * mapper. Two feature flags set the depth. With isFeature44 off, only cancellation counts. With
 * isFeature38 off, rebooking and cancellation are checked. With both on, combinations with
 * misconnection are tested first, most specific first, before falling back to rebooking and
 * cancellation. An empty booking list gives NONE on every path.
 */
package app.booking.anomaly

import app.booking3.Bound
import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import app.flight.status.ReservationStatus
import app.rebooking.RebookingResult
import bookings.IrregularityStatusMapper

class BookingIssueClassifier constructor(
    private val featureConfig: FeatureFlags2,
    private val anomalyProvider: IrregularityStatusMapper
) {

    fun classify(bound: Bound): BookingIssue {
        val bookings = bound.flightBookings

        if (!featureConfig.isFeature44)
            return classifyCancelledOnly(bookings)

        if (!featureConfig.isFeature38) {
            return classifyBookings(bookings)
        }

        // Order decides the result. Take one cancelled booking plus two misconnected bookings, one
        // with rebookingInfo and one without. This matches both combined checks, and the first one
        // gives MISCONNECTED_AND_CANCELLED_WITH_REBOOKING.
        return when {
            hasCancelledMisconnectedWithRebooking(bookings) -> BookingIssue.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING
            hasCancelledAndMisconnected(bookings) -> BookingIssue.MISCONNECTED_AND_CANCELLED
            hasMisconnectedWithRebooking(bookings) -> BookingIssue.MISCONNECTED_WITH_REBOOKING
            hasMisconnectedWithoutRebooking(bookings) -> BookingIssue.MISCONNECTED
            else -> classifyRebookingOrCancel(bookings)
        }
    }

    private fun classifyBookings(bookings: List<FlightBooking>) = classifyRebookingOrCancel(bookings)

    private fun classifyRebookingOrCancel(bookings: List<FlightBooking>) = when {
        // REBOOKING is checked before CANCELLED, so one cancelled booking with a
        // StatusWithRebooking result outranks any plain cancellations.
        hasRebookingCancellation(bookings) -> BookingIssue.REBOOKING
        hasCancelledBooking(bookings) -> BookingIssue.CANCELLED
        else -> BookingIssue.NONE
    }

    private fun classifyCancelledOnly(bookings: List<FlightBooking>) =
        if (bookings.filter { anomalyProvider.resolveStatus(it).isCancelled }.any())
            BookingIssue.CANCELLED else BookingIssue.NONE

    private fun hasCancelledBooking(bookings: List<FlightBooking>) =
        bookings.any { anomalyProvider.resolveStatus(it).isCancelled }

    private fun hasCancelledAndMisconnected(bookings: List<FlightBooking>) =
        hasCancelledBooking(bookings) &&
                hasMisconnectedWithoutRebooking(bookings)

    private fun hasCancelledMisconnectedWithRebooking(bookings: List<FlightBooking>) =
        hasCancelledBooking(bookings) &&
                hasMisconnectedWithRebooking(bookings)

    /**
     * Misconnection checks read rebookingInfo, while the rebooking-cancellation check reads
     * rebookingResult.
     */
    private fun hasMisconnectedWithRebooking(bookings: List<FlightBooking>) =
        bookings.any { anomalyProvider.resolveStatus(it) == ReservationStatus.MISCONNECTED && it.flight.rebookingInfo != null }

    private fun hasMisconnectedWithoutRebooking(bookings: List<FlightBooking>) =
        bookings.any { anomalyProvider.resolveStatus(it) == ReservationStatus.MISCONNECTED && it.flight.rebookingInfo == null }

    private fun hasRebookingCancellation(bookings: List<FlightBooking>) =
        bookings.any { anomalyProvider.resolveStatus(it) == ReservationStatus.CANCELLED && it.flight.rebookingResult is RebookingResult.StatusWithRebooking }
}
