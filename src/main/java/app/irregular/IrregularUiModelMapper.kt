/*
 * Builds the IrregularUiModel for one bound from its irregular bookings data. Flight cards are
 * always mapped from the affected bookings, and the BookingIssueClassifier result decides whether
 * a boarding pass button and a small trailing space are added. The button's count comes from
 * BookingSummaryCalculator and feeds both its plural label and its action.
 */
package app.irregular

import app.irregular.textlink.IrregButtonUiModel
import app.irregular.model.IrregButtonAction
import app.irregular.model.ActionType
import app.irregular.model.SpaceModel
import app.irregular.model.SpaceSize
import app.irregular.ui.IrregularUiModel
import app.boardingpass4.BookingSummary
import app.boardingpass4.BookingSummaryCalculator
import app.booking.anomaly.BookingIssue
import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.IrregularBookingsData
import app.irregularity.screen.AnomalyBookingMapper
import app.locale2.StringResources
import app.resources3.ThemeIds

class IrregularUiModelMapper(
    private val stringProvider: StringResources,
    private val irregScenarioMapper: BookingIssueClassifier,
    private val irregFlightCardUiModelFactory: AnomalyBookingMapper,
    private val boardingPassAvailabilityMapper: BookingSummaryCalculator
) {

    private fun createBoardingPassItem(
        boundId: String,
        booking: FlightBooking,
        transactionNumber: Int
    ): IrregButtonUiModel {
        // The same count picks the plural form of the label and travels in the action, next to the
        // bound id and the flight sequence of the first affected booking.
        return IrregButtonUiModel(
            stringProvider.getPlural(ThemeIds.boardingPassCount, transactionNumber),
            ActionType.BOARDING_PASS,
            IrregButtonAction.BoardingPass(boundId, booking.flight.sequence, transactionNumber)
        )
    }

    private fun buildBoardingPassItems(bookingsData: IrregularBookingsData, bound: Bound): List<IrregButtonUiModel> {
        // With no affected bookings no button is built and the summary is never computed.
        val booking = bookingsData.affectedBookings.firstOrNull() ?: return emptyList()
        val items = mutableListOf<IrregButtonUiModel>()

        // Only a Count summary adds a button. Any other summary leaves the list empty.
        when (val summary = boardingPassAvailabilityMapper.buildSummary(bookingsData.affectedBookings, bookingsData.boardingPasses)) {
            is BookingSummary.Count -> items.add(createBoardingPassItem(bound.journeyId, booking, summary.count))
            BookingSummary.None -> Unit
        }

        return items
    }

    fun map(bound: Bound, bookingsData: IrregularBookingsData): IrregularUiModel{
        val flightCards = irregFlightCardUiModelFactory.mapBookings(bound.journeyId, bookingsData.affectedBookings)
        val issue = irregScenarioMapper.classify(bound)

        return when (issue) {
            // NONE keeps only the flight cards, with no buttons and no space.
            BookingIssue.NONE -> IrregularUiModel(flightCards, emptyList(), null)

            else -> {
                val buttons = buildBoardingPassItems(bookingsData, bound)
                // The small space is added only when a button exists, so an empty button list
                // gives no spacing.
                val space = if (buttons.isNotEmpty()) SpaceModel(SpaceSize.SMALL) else null

                IrregularUiModel(flightCards, buttons, space)
            }
        }
    }
}
