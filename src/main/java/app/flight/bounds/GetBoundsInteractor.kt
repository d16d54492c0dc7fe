package app.flight.bounds

import app.booking3.Bound
import app.data.source.TripSource
import io.reactivex.rxjava3.core.Observable

/**
 * The stored bounds, as the trip repository streams them: all of them, or only those still ahead,
 * as the bound selector filters and orders them.
 */
class GetBoundsInteractor(
    private val tripSource: TripSource,
    private val boundSelector: BoundSelector,
) {

    fun getAllBounds(): Observable<List<Bound>> = tripSource.observeTrips()

    /**
     * The upcoming bounds, nearest first. Every update of the stored trips emits again.
     */
    fun getBounds(): Observable<List<Bound>> =
        getAllBounds().map(boundSelector::filterUpcomingBounds)
}
