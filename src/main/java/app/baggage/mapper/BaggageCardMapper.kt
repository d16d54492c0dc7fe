/*
 * Builds the card model for one FlightBooking of a Bound. When any of its baggage is flagged it
 * gives a FirstSection with the bag count and consolidated status, and otherwise a SecondSection
 * with only title, icon and status text. Text comes from BaggageStringProvider, while the status
 * comes from BaggageStatusResolver and is then passed through the description mapper. The bound's
 * current phase picks the text used before or after landing.
 */
package app.baggage.mapper

import baggage.ConsolidatedBaggageStatusUserDescriptionMapper
import app.booking.BaggageStatusResolver
import app.booking3.Bound
import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.TransportType
import app.cards.CardData.Extended
import boundphase.BoundPhase
import app.resource.DrawableIds
import flight.model.FlightPhase

class BaggageCardMapper(
    private val stringProvider: BaggageStringProvider,
    private val consolidatedBaggageStatusMapper: BaggageStatusResolver,
    private val consolidatedBaggageStatusUserDescriptionMapper: ConsolidatedBaggageStatusUserDescriptionMapper,
) {
    fun map(
        bound: Bound,
        activeFlightId: String,
        cardBooking: FlightBooking,
        currentBoundPhase: BoundPhase,
    ): Extended {
        // The booking's anyBaggageFlagged result picks the card kind, and only true leads to the
        // card that carries the count and the consolidated status.
        return when (cardBooking.anyBaggageFlagged()) {
            true -> createActiveCard(bound, activeFlightId, cardBooking, currentBoundPhase)
            false -> createInactiveCard(bound, cardBooking, currentBoundPhase)
        }
    }

    private fun createActiveCard(
        bound: Bound,
        activeFlightId: String,
        cardBooking: FlightBooking,
        currentBoundPhase: BoundPhase,
    ): Extended.FirstSection {
        // checkInIds pairs the bound's journeyId with the caller's activeFlightId, which is not
        // compared with this booking's flightId. hasFeedback looks at every booking in the bound,
        // not just this one.
        return Extended.FirstSection(
            title = stringProvider.formatSubtitle(cardBooking.flight),
            icon = getTransportTypeTitle(cardBooking.flight),
            optionalValue = getStatusDescription(cardBooking, currentBoundPhase),
            value = cardBooking.baggageCount().toString(),
            extraValue = getConsolidatedStatus(cardBooking),
            checkInIds = Pair(bound.journeyId, activeFlightId),
            hasFeedback = bound.hasAnyLegMatching { isSpecialAircraft },
            feedbackText = bound.journeyId,
            flightId = cardBooking.flight.flightId,
        )
    }

    private fun createInactiveCard(
        bound: Bound,
        cardBooking: FlightBooking,
        currentBoundPhase: BoundPhase,
    ): Extended.SecondSection {
        return Extended.SecondSection(
            title = stringProvider.formatSubtitle(cardBooking.flight),
            icon = getTransportTypeTitle(cardBooking.flight),
            subtitle = getStatusDescription(cardBooking, currentBoundPhase),
            hasFeedback = bound.hasAnyLegMatching { isSpecialAircraft },
            feedbackText = bound.journeyId,
        )
    }

    /**
     * The resolved raw status goes straight into the description mapper, so the card shows only
     * the user-facing string.
     */
    private fun getConsolidatedStatus(firstLeg: FlightBooking): String {
        return consolidatedBaggageStatusMapper.resolveBaggageStatus(firstLeg)
            .let(consolidatedBaggageStatusUserDescriptionMapper::map)
    }

    private fun getTransportTypeTitle(cardFlight: Flight): Int {
        // The when has no else branch, so adding a TransportType constant stops compilation here
        // until it gets an icon.
        return when (cardFlight.transportType) {
            TransportType.AIRCRAFT -> DrawableIds.ic_aircraft
            TransportType.TRAIN -> DrawableIds.ic_train
            TransportType.BUS -> DrawableIds.ic_bus
        }
    }

    private fun getStatusDescription(
        cardBooking: FlightBooking,
        currentBoundPhase: BoundPhase,
    ): String {
        // Phases for which isBefore(LANDED) is true show the title text, and LANDED itself or any
        // later phase shows the description text.
        return if (currentBoundPhase.phase.isBefore(FlightPhase.LANDED)) {
            stringProvider.formatTitle(cardBooking.flight)
        } else {
            stringProvider.formatDescription(cardBooking.flight)
        }
    }

    /**
     * The lambda runs with each FlightBooking as receiver, so isSpecialAircraft is read per leg,
     * and an empty flightBookings list gives false.
     */
    private fun Bound.hasAnyLegMatching(matching: FlightBooking.() -> Boolean): Boolean {
        return flightBookings.any(matching)
    }
}
