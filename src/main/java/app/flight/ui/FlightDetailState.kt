/*
 * Models the flight detail screen as either empty or a loaded snapshot holding the UI model,
 * bound, current phase, boarding passes and two URLs.
 */
package app.flight.ui

import app.booking3.BoardingPass
import app.booking3.Bound
import boundphase.BoundPhase
import util.findFlightBooking

sealed class FlightDetailState {

    data object Empty : FlightDetailState()

    /**
     * As a data class, equality compares only the six constructor fields; the derived flightCode
     * is not part of it.
     */
    data class Loaded(
        val uiModel: TaltaRoUiModel,
        val bound: Bound,
        val boundPhase: BoundPhase,
        val mbps: List<BoardingPass>,
        val seldeZaUrl: String,
        val destinationImageUrl: String?,
    ) : FlightDetailState() {

        // The flight code of the current phase's booking; empty when there is none
        val flightCode: String
            get() = bound.flightBookings
                .findFlightBooking(boundPhase.flightKey)?.flight?.code.orEmpty()
    }
}
