/*
 * Looks up the trips due for synchronization, keeps those whose bounds all pass
 * BoundTimeRelationMapper.isRelevant, and hands their PNRs to OutdatedTripsCleaner.purgeOutdated.
 * Errors are logged on the way and still passed to the subscriber.
 */
package app.refresh

import app.flight.time.BoundTimeRelationMapper
import logging.ErrorLog
import app.sync.BookingsSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import trips.sync.OutdatedTripsCleaner

class FindAndMarkOutdatedTripsInteractor(
    private val getAllTripsToSynchronizeInteractor: BookingsSource,
    private val saveTripMetadataTooOldToSynchronizeInteractor: OutdatedTripsCleaner,
    private val boundTimeRelationMapper: BoundTimeRelationMapper
) {

    fun findAndMarkOutdatedTrips(): Completable =
        getAllTripsToSynchronizeInteractor
            .getBookings()
            .map { trips ->
                trips
                    .filter { trip ->
                        trip.bounds.all(boundTimeRelationMapper::isRelevant)
                    }
                    .map { it.pnr }
            }
            .flatMapCompletable { relevantPNRs ->
                if (relevantPNRs.isEmpty()) {
                    Completable.complete()
                } else {
                    saveTripMetadataTooOldToSynchronizeInteractor.purgeOutdated(relevantPNRs)
                }
            }
            .doOnError(LogErrorConsumer)

    /**
     * The consumer holds no state, so a single shared object serves every call.
     */
    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorLog.log(it)
        }
    }
}
