/*
 * The id is the hash code of the flight's sequence, so bookings with equal sequences share one
 * notification id.
 */
package app.notification.onboard

import app.booking3.FlightBooking

class NotificationIdCreator {

    fun createId(flightBooking: FlightBooking): Int {
        return flightBooking.flight.sequence.hashCode()
    }
}
