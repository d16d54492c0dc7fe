/*
 * Exposes a single bound by id as the stream the trip source returns from observeTrip.
 */
package app.flight.bounds

import app.booking3.Bound
import io.reactivex.rxjava3.core.Observable
import app.data.source.TripSource

class BoundByIdInteractor(private val boundRepository: TripSource) {
    fun getBoundById(id: String): Observable<Bound> {
        return boundRepository.observeTrip(id)
    }
}
