/*
 * Keeps an in-memory boarding pass store fed from the database and serves it filtered by booking.
 * The first getByPnr call subscribes to the DAO's entity stream, and each distinct emission is
 * mapped to models and pushed into the store, which getByPnr then observes. stopRefresh disposes
 * that subscription and clears the store, so the next getByPnr starts a new one.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.booking3.BoardingPass
import app.booking3.Flight
import app.boardingpassdb.BoardingPassDao
import app.boardingpassdb.BoardingPassEntityMapper
import app.dispatch.DispatcherProvider
import app.locale2.isNullOrDisposed
import logging.Logger

internal class BoardingPassCache(
    private val cache: BoardingPassesStore,
    private val dao: BoardingPassDao,
    private val dbMapper: BoardingPassEntityMapper,
    private val filter: TripBoardingPassFilter,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * Held between calls so that a running DAO subscription is reused and stopRefresh can dispose
     * it.
     */
    private var refreshSubscription: Disposable? = null

    private fun disposeRefresh() {
        refreshSubscription?.dispose()
    }

    private fun refreshFromDao() {
        // Disposing first means only one DAO subscription feeds the store at a time.
        refreshSubscription?.dispose()

        refreshSubscription = dao.observeAllEntities()
            .subscribeOn(coreSchedulers.dbIO)
            .observeOn(coreSchedulers.diskIO)
            .distinctUntilChanged()
            .map(EntityToModelMapper(dbMapper))
            .onErrorReturnItem(emptyList())
            .subscribe(
                Consumer<List<BoardingPass>> {
                    // The whole emitted list is handed to the cache; a failing read hands it an
                    // empty list.
                    cache.updateBoardingPasses(it)
                    Logger.debug("MBPs cache updated mbp size: ${it.size}")
                },
                ErrorLogger
            )
    }

    private fun refreshIfNeeded() {
        if (refreshSubscription.isNullOrDisposed) {
            refreshFromDao()
        }
    }

    /**
     * Removes refresh subscription (if any) and clears cache.
     */
    fun stopRefresh(): Completable {
        return Completable.fromAction { disposeRefresh() }
            .andThen(cache.clearBoardingPasses())
            .subscribeOn(coreSchedulers.computation)
    }

    fun getByPnr(pnr: String, flights: List<Flight>): io.reactivex.rxjava3.core.Flowable<List<BoardingPass>> {
        // Runs when getByPnr is called, not on subscription, so calling getByPnr alone may start
        // the database refresh.
        refreshIfNeeded()

        return cache.observeBoardingPasses()
            .map(io.reactivex.rxjava3.functions.Function<List<BoardingPass>, List<BoardingPass>> { filter.filterByPnr(pnr, flights, it) })
    }
}
