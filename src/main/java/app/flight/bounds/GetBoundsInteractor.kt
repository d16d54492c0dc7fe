package app.flight.bounds

import app.booking3.Bound
import app.data.source.TripSource
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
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

    /**
     * getBounds() as a Flowable; a slow consumer gets the latest list.
     */
    fun getUpcomingBounds(): Flowable<List<Bound>> =
        getBounds().toFlowable(BackpressureStrategy.LATEST)

    /**
     * The stored bounds that are no longer upcoming, the latest arrival first. Bounds without
     * flights are left out.
     */
    fun getRecentBounds(): Flowable<List<Bound>> =
        getAllBounds()
            .map { allBounds ->
                val upcomingIds = boundSelector.filterUpcomingBounds(allBounds).map { it.id }.toSet()
                allBounds
                    .filter { it.flightBookings.isNotEmpty() && it.id !in upcomingIds }
                    .sortedByDescending { it.lastSegment.arrivalTime }
            }
            .toFlowable(BackpressureStrategy.LATEST)
}
