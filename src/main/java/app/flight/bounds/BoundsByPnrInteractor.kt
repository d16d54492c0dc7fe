/*
 * Exposes the bounds under one PNR as the trip source's observeTripsByPnr stream, unchanged.
 */
package app.flight.bounds

import app.booking3.Bound
import app.data.source.TripSource
import io.reactivex.rxjava3.core.Observable

class BoundsByPnrInteractor(private val boundRepository: TripSource) {

    fun getBoundsByPnr(pnr: String): Observable<List<Bound>> {
        return boundRepository.observeTripsByPnr(pnr)
    }
}
