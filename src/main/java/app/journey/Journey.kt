package app.journey

import app.booking.sha1
import app.booking3.FlightBooking

/**
 * Identifies one bound of a trip across syncs: the same PNR with the same flights always gives
 * the same journeyId.
 */
data class Journey(val journeyId: String) {

    companion object {
        fun from(tripPnr: String, flightBookings: List<FlightBooking>): Journey =
            Journey((listOf(tripPnr) + flightBookings.map { it.flight.id }).joinToString(":").sha1())
    }
}
