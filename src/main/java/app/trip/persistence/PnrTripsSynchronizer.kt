/*
 * Fetches trips from the network for PNRs held by the booking repository. It either sends all
 * stored PNRs in one batch request, or sends one request per PNR for PNRs in a window from today
 * to seven days ahead. Both paths emit TripsWithErrors values as an Observable: the batch path
 * emits one, and the per-PNR path emits one per successful request.
 */
package app.trip.persistence

import app.datetime.CurrentDateTime
import app.dispatch.DispatcherProvider
import app.sync.SyncLogger
import app.trip.network.MultiplePnrsTripsNetworkProvider
import app.trips.profile.TripsWithErrors
import boardingpass.BookingRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.pnr.Pnr

class PnrTripsSynchronizer(
    private val pnrsToSynchronize: BookingRepository,
    private val tripsNetworkProvider: MultiplePnrsTripsNetworkProvider,
    private val dataSyncEventTrigger: SyncLogger,
    private val coreSchedulers: DispatcherProvider,
    private val currentDateTimeProvider: CurrentDateTime,
) {

    private val daysAhead = 7

    fun synchronizePnrTrips(): Observable<TripsWithErrors> =
        pnrsToSynchronize
            .getPnrs()
            .flatMapObservable { pnrList -> fetchTripsForBatch(pnrList) }

    fun synchronizeTripsForDateRange(): Observable<TripsWithErrors> {
        val (minDate, maxDate) =
            currentDateTimeProvider.today() to currentDateTimeProvider.today().plusDays(daysAhead)

        return pnrsToSynchronize.getPnrsBetween(minDate, maxDate)
            .flatMapObservable { pnrList -> fetchTripsPerPnr(pnrList) }
    }

    private fun fetchTripsForBatch(pnrList: List<Pnr>): Observable<TripsWithErrors> =
        if (pnrList.isNotEmpty()) {
            // Errors are logged and then passed on unchanged.
            tripsNetworkProvider.fetchTrips(pnrList)
                .doOnError(dataSyncEventTrigger::logException)
                .onErrorResumeNext { error -> Single.error<TripsWithErrors>(error) }
                .toObservable()
        } else {
            Observable.just(
                TripsWithErrors(
                    emptyList(),
                    emptyList()
                )
            )
        }

    /**
     * Each request is subscribed on dbIO, and mergeDelayError holds back any failure until every
     * request has finished, so one failing PNR does not cut off the others. Failures here are not
     * logged, and an empty list completes without emitting.
     */
    private fun fetchTripsPerPnr(pnrList: List<Pnr>): Observable<TripsWithErrors> =
        pnrList.map { pnr ->
            tripsNetworkProvider
                .fetchTrips(listOf(pnr))
                .subscribeOn(coreSchedulers.dbIO)
                .toObservable()
        }.let { observables ->
            Observable.mergeDelayError(observables)
        }
}
