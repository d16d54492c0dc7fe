/*
 * Builds one boarding pass card for a booking. It returns an action card with a pass count when
 * the summary calculator returns a count, and a plain text card otherwise. Both cards carry a seat
 * label picked by a feature flag. They also carry a status message built from the booking's
 * irregularity status plus a rebooking hint.
 */
package mivaria

import app.booking3.BoardingPass
import app.booking3.FlightBooking
import app.boardingpass4.BookingSummaryCalculator
import app.boardingpass4.BookingSummary
import app.config2.FeatureFlags2
import app.flight.status.ReservationStatus
import app.locale2.StringResources
import app.resources3.R
import bookings.IrregularityStatusMapper
import app.cards.CardData.SimpleCard

class BoardingPassItemFactory(
    private val stringProvider: StringResources,
    private val featureConfig: FeatureFlags2,
    private val anomalyProvider: IrregularityStatusMapper,
    private val boardingPassAvailabilityMapper: BookingSummaryCalculator
) {

    /**
     * Picks the hint by whether the flight carries rebooking info, present or null.
     */
    private fun bookingHint(booking: FlightBooking): String {
        return when (booking.flight.rebookingInfo) {
            null -> stringProvider.getFormatted(R.string.boardingPass_hint_noAlternative)
            else -> stringProvider.getFormatted(R.string.boardingPass_hint_alternative)
        }
    }

    private fun cancelledMessage(): String {
        return stringProvider.getFormatted(R.string.boardingPass_status_cancelled)
    }

    private fun misconnectedMessage(): String {
        return stringProvider.getFormatted(R.string.boardingPass_status_misconnected)
    }

    private fun seatLabel(): String {
        val id =
            if (featureConfig.isNewSeatLabelEnabled()) R.string.boardingPass_seatLabel_new
            else R.string.boardingPass_seatLabel

        return stringProvider.getFormatted(
            id
        )
    }

    /**
     * Cancelled and not-possible share one text. Each irregular case is joined to the hint by a
     * space and a line break, for example the cancelled text, then a space, a newline and the
     * hint. Every other status gives an empty message.
     */
    private fun statusMessage(booking: FlightBooking): String {
        return when (anomalyProvider.resolveStatus(booking)) {

            ReservationStatus.CANCELLED,
            ReservationStatus.NOT_POSSIBLE -> {
                (cancelledMessage() + " \n" + bookingHint(booking))
            }

            ReservationStatus.MISCONNECTED -> { return misconnectedMessage() + " \n" + bookingHint(booking) }

            else -> ""
        }
    }

    /**
     * The summary is computed over a one-element list holding this booking, together with all
     * passes given in mbps.
     */
    fun createBoardingPassItem(
        booking: FlightBooking,
        boundId: String,
        mbps: List<BoardingPass>
    ): SimpleCard {

        val bookingSummary = boardingPassAvailabilityMapper.buildSummary(
            listOf(booking),
            mbps
        )

        // Only the Count case carries a number; for example, count 2 selects the plural form for 2
        // in the label.
        return if (bookingSummary is BookingSummary.Count) {
            SimpleCard.Action(
                description = statusMessage(booking),
                seatLabel = seatLabel(),
                boundKey = boundId,
                boundUrl = booking.flight.id,
                numberOfPassengers = booking.passengers.size,
                label = stringProvider.getPlural(
                    R.plurals.boardingPass_count,
                    bookingSummary.count
                )
            )
        } else {
            SimpleCard.Text(
                text = statusMessage(booking),
                seatLabel = seatLabel(),
                id = boundId
            )
        }
    }
}
