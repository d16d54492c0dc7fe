/*
 * Builds the content for a bound's irregularity section. The bound is first classified into a
 * BookingIssue. Three rebooking scenarios get a ContentUiModel made of flight cards for the
 * rebooked bookings, a highlighted headline for the scenario, a small space and a regular-style
 * rebooking title. Every other scenario gets empty content with no space and no text cards.
 * Headline wording depends on the scenario and, for two of them, on how many bookings it counts.
 */
package app.irregularity.cards

import app.booking.anomaly.BookingIssue
import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.IrregularBookingsData
import app.irregularity.content.ContentUiModel
import app.irregular.model.CardModel
import app.irregular.model.IrregFlightCardUiModel
import app.irregular.model.SpaceModel
import app.irregular.model.SpaceSize
import app.irregularity.screen.AnomalyBookingMapper
import app.locale2.StringResources
import app.resource.StringIds
import app.resources3.ResourceIds

class BookingCardsMapper(
    private val cardModelCreator: AnomalyBookingMapper,
    private val stringProvider: StringResources,
    private val irregScenarioMapper: BookingIssueClassifier,
) {
    /**
     * The regular-style title that buildRebookingCard places as the bottom card.
     */
    private fun buildTitleCard(): CardModel = CardModel(
        text = stringProvider.getFormatted(ResourceIds.irregRebookingTitle),
        style = StringIds.regularStyle,
    )

    private fun getRebookedTitleRes(bookingsData: IrregularBookingsData): Int {
        val numRebookedBookings = bookingsData.rebookedBookings.size
        // For example, 3 rebooked bookings pick the plural text; an empty list still picks the
        // singular one.
        return when {
            // The plural form follows the rebooked bookings count: 0 or 1 picks singular, 2 or
            // more picks plural.
            numRebookedBookings == 0 || numRebookedBookings == 1 -> ResourceIds.irregRebookedFlightsSingular
            else -> ResourceIds.irregRebookedFlightsPlural
        }
    }

    private fun getDisruptedTitleRes(bookingsData: IrregularBookingsData): Int {
        // Counts the misconnected bookings, not the rebooked ones, with the same 0-or-1 singular
        // rule.
        val numReaccommodateBookings = bookingsData.misconnectedBookings.size
        return when {
            numReaccommodateBookings == 0 || numReaccommodateBookings == 1 -> ResourceIds.irregMisconnectedFlightsSingular
            else -> ResourceIds.irregMisconnectedFlightsPlural
        }
    }

    private fun buildRebookingCard(
        bound: Bound,
        bookingsData: IrregularBookingsData,
        scenario: BookingIssue,
    ): ContentUiModel = with(bookingsData) {
        // The flight cards always come from the rebooked bookings, even in the misconnected
        // scenarios.
        val cards = getRebookedFlights(bound, rebookedBookings)
        val card = buildScenarioCard(scenario, bookingsData)
        val space = SpaceModel(
            size = SpaceSize.SMALL,
        )
        val title = buildTitleCard()
        ContentUiModel(
            cards = cards,
            space = space,
            topCard = card,
            bottomCard = title,
        )
    }

    private fun getRebookedFlights(
        bound: Bound,
        rebookedBookings: List<FlightBooking>,
    ): List<IrregFlightCardUiModel> = cardModelCreator.mapBookings(
        boundId = bound.journeyId,
        severeAnomalyBookings = rebookedBookings,
    )

    private fun buildScenarioCard(
        scenario: BookingIssue,
        data: IrregularBookingsData,
    ): CardModel {
        val titleRes =
            when (scenario) {
                BookingIssue.MISCONNECTED_WITH_REBOOKING -> getDisruptedTitleRes(data)
                BookingIssue.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING -> ResourceIds.irregMisconnectedAndCancelled
                else -> getRebookedTitleRes(data)
            }
        // The headline is the highlighted, protrusive card, unlike the regular-style title.
        return CardModel(
            text = stringProvider.getFormatted(titleRes),
            style = StringIds.highlightStyle,
            isProtrusive = true,
        )
    }

    fun buildCards(
        bound: Bound,
        bookingsData: IrregularBookingsData,
    ): ContentUiModel {
        // Classified once, and the same value is passed on so the headline matches the branch
        // taken.
        val scenario = irregScenarioMapper.classify(bound)
        // Only these three scenarios produce cards; every other issue returns content with nothing
        // to show.
        return when (scenario) {
            BookingIssue.MISCONNECTED_WITH_REBOOKING, BookingIssue.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING, BookingIssue.REBOOKING -> buildRebookingCard(
                bound = bound,
                bookingsData = bookingsData,
                scenario = scenario,
            )

            else -> ContentUiModel(
                cards = emptyList(),
                space = null,
                topCard = null,
                bottomCard = null,
            )
        }
    }
}
