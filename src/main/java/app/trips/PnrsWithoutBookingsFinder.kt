/*
 * Returns the booking codes of stored PNRs that no upcoming or recent bound references through
 * tripPnr.
 */
package app.trips

import app.booking3.Bound
import app.pnr.Pnr

class PnrsWithoutBookingsFinder {

    fun findPnrsWithoutBookings(pnrs: List<Pnr>, upcomingBounds: List<Bound>, recentBounds: List<Bound>): List<String> {
        val boundPnrs = (upcomingBounds + recentBounds).map { it.tripPnr }
        // List minus keeps order; for example [A, B, C] minus [B] gives [A, C].
        return pnrs.map { it.bookingCode } - boundPnrs
    }

}
