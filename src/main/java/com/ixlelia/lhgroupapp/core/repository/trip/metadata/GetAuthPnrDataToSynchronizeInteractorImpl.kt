/*
 * Supplies the authorized PNR records that are also waiting to be synchronized, as one-shot
 * Singles built from two Flowable sources. Both methods filter the authorized list by booking code
 * against the pending-sync code list through the shared filterByPnrs helper. They differ on an
 * empty sync list: getPnrs returns an empty list, while getPnrsBetween fails with
 * NoUpcomingPnrsToSynchronize.
 */
package com.ixlelia.lhgroupapp.core.repository.trip.metadata

import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import boardingpass.BookingRepository
import org.joda.time.LocalDate
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Flowables
import trips.sync.PendingSyncPnrs

class GetAuthPnrDataToSynchronizeInteractorImpl(
    private val authPnrDataProvider: AuthPnrDataProvider,
    private val getPnrsToSynchronizeInteractor: PendingSyncPnrs
) : BookingRepository {

    override fun getPnrs(): Single<List<Pnr>> {
        // combineLatest emits only once both sources have emitted at least once, and firstOrError
        // takes that first pair and cancels both sources; if either completes without emitting,
        // the Single fails with NoSuchElementException.
        return Flowable.combineLatest(
            authPnrDataProvider.getAllPnrData(),
            getPnrsToSynchronizeInteractor.getPnrsToSync(),
            BiFunction<List<Pnr>, List<String>, List<Pnr>> { authPnrData, synchronizablePnrs ->
                authPnrData.filterByPnrs(synchronizablePnrs)
            }
        )
            .firstOrError()
    }

    override fun getPnrsBetween(dateFrom: LocalDate, dateTo: LocalDate): Single<List<Pnr>> {
        // zip pairs the first item of each source, so the date-bounded list is always matched with
        // the first sync list emitted.
        return Flowables.zip(
            authPnrDataProvider.getPnrDataBetween(dateFrom, dateTo),
            getPnrsToSynchronizeInteractor.getPnrsToSync()
        )
            .flatMapSingle { (authPnrData, pnrs) ->
                if (pnrs.isEmpty()) {
                    // Fails instead of returning an empty list, so callers can tell "nothing
                    // pending" apart from "nothing matched".
                    Single.error<List<Pnr>>(NoUpcomingPnrsToSynchronize())
                } else {
                    Single.just(authPnrData.filterByPnrs(pnrs))
                }
            }
            .firstOrError()
    }

    private fun List<Pnr>.filterByPnrs(pnrs: List<String>): List<Pnr> {
        // Keeps the order of the authorized list; e.g. records ABC and DEF with sync list ["DEF"]
        // yield only the DEF record. Membership is a linear scan of the list for each record.
        return filter { it.bookingCode in pnrs }
    }

    /**
     * Signals that a selective upcoming sync was requested but there are no PNRs to synchronize.
     */
    class NoUpcomingPnrsToSynchronize : IllegalStateException(MESSAGE) {
        companion object {
            private const val MESSAGE = "Selective Upcoming sync triggered but no Authorized " +
                "PNRs exist."
        }
    }
}
