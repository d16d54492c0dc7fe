/*
 * Builds the closeable irregularity banner card shown for a trip bound. createMessage asks the
 * classifier for the bound's issue and picks one of four paths: a cancellation message chosen by
 * how many bookings are cancelled, a missed-connection message, a
 * missed-connection-with-cancellation message, or the compensation tile when there is no issue.
 * The two misconnection paths check adjacent pairs of the bound's flight bookings again, using the
 * status mapper or the flight's rebooking flag. Every path ends in buildMessage, so all cards
 * share one banner style and can be closed.
 */
package app.booking.messages

import app.booking.anomaly.BookingIssue
import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.IrregularBookingsData
import app.flight.status.ReservationStatus
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.resource.StyleIds
import bookings.IrregularityStatusMapper
import cards.CardModel

class ScenarioMessageProvider(
    private val stringProvider: StringResources,
    private val irregScenarioMapper: BookingIssueClassifier,
    private val anomalyProvider: IrregularityStatusMapper
) {

    /**
     * Formats the resource with its single extra argument through the string provider. Only the
     * cancellation path passes a real value, the trip PNR.
     */
    private fun buildMessage(
        message: Int,
        extra: String
    ): CardModel =
        CardModel(
            message = stringProvider.getFormatted(message, extra),
            style = StyleIds.irregularityBanner,
            isCloseable = true
        )

    private fun cancelledFlightsMessage(
        bound: Bound,
        cancelledFlightBookings: List<FlightBooking>
    ): CardModel {
        val pnr = bound.tripPnr
        // Zero or one cancelled booking uses the single-flight wording, so an empty list still
        // gets that message with the PNR. For example, three cancelled bookings use the generic
        // cancellation banner.
        return when (cancelledFlightBookings.size) {
            0, 1 -> buildMessage(
                message = ResourceIds.irregularity_single_flight_cancelled_generic_message,
                extra = pnr
            )

            else -> buildMessage(
                message = ResourceIds.booking_details_screen_cancellation_banner_generic_message,
                extra = pnr
            )
        }
    }

    private fun misconnectedMessage(bound: Bound): CardModel {
        // zipWithNext pairs each booking with the one after it, so [A, B, C] gives (A, B) and (B,
        // C). A bound with fewer than two bookings yields no pairs, and the plain
        // missed-connection banner is used.
        val isMisconnectedWithRebooking = bound.flightBookings.zipWithNext()
            .any { isMisconnectedWithRebooking(it.first, it.second) }

        return if (isMisconnectedWithRebooking)
            buildMessage(ResourceIds.booking_details_screen_rebooking_banner_generic_message, "")
        else
            buildMessage(ResourceIds.booking_details_screen_missed_connection_banner_message, "")
    }

    private fun misconnectedAndCancelledMessage(bound: Bound): CardModel {
        // True only when a cancelled booking is directly followed by a misconnected one. Otherwise
        // this falls back to the plain missed-connection banner.
        val isMisconnectedWithCancelled =
            bound.flightBookings.zipWithNext().any {
                isMisconnectedWithCancelled(it.first, it.second)
            }

        return if (isMisconnectedWithCancelled)
            buildMessage(ResourceIds.booking_details_screen_misc_and_cancelled_message, "")
        else
            buildMessage(ResourceIds.booking_details_screen_missed_connection_banner_message, "")
    }

    /**
     * Order matters: the first booking must resolve to a cancelled status and the second to
     * MISCONNECTED. A pair in the reverse order does not match.
     */
    private fun isMisconnectedWithCancelled(
        booking1: FlightBooking,
        booking2: FlightBooking
    ): Boolean =
        booking1
            .let(anomalyProvider::resolveStatus)
            .isCancelled &&
                booking2.let(anomalyProvider::resolveStatus) == ReservationStatus.MISCONNECTED

    /**
     * The earlier flight carries a rebooking and the following booking resolves to MISCONNECTED.
     */
    private fun isMisconnectedWithRebooking(
        booking1: FlightBooking,
        booking2: FlightBooking
    ): Boolean =
        booking1.flight.hasRebooking() &&
                booking2.let(anomalyProvider::resolveStatus) == ReservationStatus.MISCONNECTED

    fun createMessage(bound: Bound, bookings: IrregularBookingsData): CardModel {
        val issue = irregScenarioMapper.classify(bound)
        // The branch follows the classifier, but the misconnection branches recheck the bound
        // themselves. A MISCONNECTED_WITH_REBOOKING result can still produce the plain
        // missed-connection banner when no adjacent pair matches. Only the cancellation branch
        // reads bookings.
        return when (issue) {
            BookingIssue.CANCELLED, BookingIssue.REBOOKING -> cancelledFlightsMessage(
                bound,
                bookings.cancelledBookings
            )

            BookingIssue.MISCONNECTED, BookingIssue.MISCONNECTED_WITH_REBOOKING -> misconnectedMessage(
                bound
            )

            BookingIssue.MISCONNECTED_AND_CANCELLED,
            BookingIssue.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING -> misconnectedAndCancelledMessage(
                bound
            )

            BookingIssue.NONE -> buildMessage(
                message = ResourceIds.booking_details_screen_compensation_tile,
                extra = ""
            )
        }
    }
}
