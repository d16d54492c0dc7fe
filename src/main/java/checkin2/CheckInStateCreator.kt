/*
 * Builds the check-in card for one bound of a booking. createState reads the bound's flight phase
 * and picks one of three private builders, and those builders then pick a card factory by the
 * booking's check-in status. Before the flight it makes a countdown card whatever the status. From
 * check-in to boarding, and again after the flight, NONE and SOME go to two variants of one
 * factory and ALL goes to another. The class keeps no state beyond its five injected factories.
 */
package checkin2

import app.booking3.Flight
import app.booking3.FlightBooking
import app.booking3.FlightBooking.CheckInStatus
import boundphase.BoundPhase
import app.cards.CardData
import checkin3.BoundCheckInCardFactory
import checkin3.CheckInCountdownCardFactory
import checkin3.CheckInFlightCardFactory
import checkin3.CheckInPendingCardFactory
import checkin3.FlightCheckInCardFactory
import flight.model.FlightPhase

internal class CheckInStateCreator(
        private val checkInUpcomingFactory: CheckInCountdownCardFactory,
        private val checkInAvailableFactory: FlightCheckInCardFactory,
        private val checkInSuccessfulFactory: CheckInFlightCardFactory,
        private val checkInFinishedFactory: CheckInPendingCardFactory,
        private val checkInClosedFactory: BoundCheckInCardFactory
) {

    private fun createCheckInState(boundUid: String,
                                   flightId: String,
                                   checkInStatus: CheckInStatus,
                                   flightInfo: FlightBooking
    ): CardData.CheckInCard {
        // This when is an expression with no else, so a new CheckInStatus value breaks compilation
        // until it is handled here and in createPostFlightState.
        return when (checkInStatus) {
            CheckInStatus.NONE -> checkInAvailableFactory.createCardForCyroZo(
                    boundUid, flightId, flightInfo)
            CheckInStatus.SOME -> checkInAvailableFactory.createCardForCyroZoAlt(
                    boundUid, flightId, flightInfo)
            CheckInStatus.ALL -> checkInSuccessfulFactory.createFlightCard(
                    boundUid, flightId, flightInfo)
        }
    }

    private fun createPostFlightState(boundUid: String,
                                      checkInStatus: CheckInStatus,
                                      flightInfo: FlightBooking
    ): CardData.CheckInCard {
        return when (checkInStatus) {
            // Post-flight cards are built without the flight id, from the bound id and booking
            // only.
            CheckInStatus.NONE -> checkInClosedFactory.createCardForBound(boundUid, flightInfo)
            CheckInStatus.SOME -> checkInClosedFactory.createCardForBoundAlt(boundUid, flightInfo)
            CheckInStatus.ALL -> checkInFinishedFactory.createPendingCard(boundUid, flightInfo)
        }
    }

    /**
     * Returns the narrower Countdown type, and the check-in status plays no part before the
     * flight.
     */
    private fun createBeforeFlightState(
        boundUid: String,
        flightId: String,
        flight: Flight,
        flightInfo: FlightBooking
    ): CardData.CheckInCard.Countdown =
            checkInUpcomingFactory.createCountdownCard(
                    boundUid, flightId, flight, flightInfo)

    fun createState(boundId: String,
                    cardFlightBooking: FlightBooking,
                    currentBoundPhase: BoundPhase
    ): CardData {
        val flight = cardFlightBooking.flight
        val checkInStatus = cardFlightBooking.checkInStatus()
        val flightId = flight.flightId
        // Example: phase BOARDING with status SOME goes to createCheckInState and then
        // createCardForCyroZoAlt, while LANDED with ALL goes to createPendingCard. Every phase is
        // listed, so a new FlightPhase value must be placed in one of the groups before this
        // compiles.
        return when (currentBoundPhase.phase) {
            FlightPhase.BEFORE_FLIGHT -> createBeforeFlightState(
                    boundId, flightId, flight, cardFlightBooking)
            FlightPhase.CHECKIN,
            FlightPhase.BAGGAGE_DROP,
            FlightPhase.TRANSFER,
            FlightPhase.BOARDING -> createCheckInState(
                    boundId, flightId, checkInStatus, cardFlightBooking)
            FlightPhase.INFLIGHT,
            FlightPhase.LANDED,
            FlightPhase.WELCOME,
            FlightPhase.PAST -> createPostFlightState(boundId, checkInStatus, cardFlightBooking)
        }
    }
}
