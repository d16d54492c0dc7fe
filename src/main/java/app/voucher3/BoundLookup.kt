/*
 * Fetches a Bound for a pnr by delegating straight to TripSource's trip lookup.
 */
package app.voucher3

import app.data.source.TripSource
import app.booking3.Bound

class BoundLookup(private val boundRepository: TripSource) {
    suspend fun fetchBound(pnr: String): Bound {
        return boundRepository.fetchTripByPnr(pnr = pnr)
    }
}
