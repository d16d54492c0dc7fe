/*
 * Builds a key from a booking's amadeusFlightId and its bound phase name, joined by an underscore.
 */
package phasekey

import app.booking3.FlightBooking
import boundphase.BoundPhase

class BookingPhaseKeyFactory {

    fun createKey(currentBookingAndPhase: Pair<FlightBooking, BoundPhase>): String =
        currentBookingAndPhase.first.amadeusFlightId + "_" + currentBookingAndPhase.second.phase.name
}
