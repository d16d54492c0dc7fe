package boardingpass

import app.boardingpass3.BoardingPassCache
import app.boardingpass3.BoardingPassFetcher
import app.boardingpass3.BoardingPassMerger
import app.boardingpass3.PassengerDocumentVerifier
import app.boardingpassdb.BoardingPassDao
import app.boardingpassdb.BoardingPassEntity
import app.boardingpassdb.BoardingPassEntityMapper
import app.booking3.BoardingPass
import app.booking3.BoardingPassMetadata
import app.booking3.Flight
import app.booking3.FlightNumber
import app.booking3.Trip
import app.dispatch.DispatcherProvider
import app.pnr.Pnr
import auth.AuthStateStream
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Boarding passes of the signed-in user's bookings, fetched from the back end by PNR (or by profile
 * when signed in with a profile) for the trips in the boarding pass refresh window, and kept in the
 * BoardingPass table (read and written on the database scheduler); [boardingPassCache] holds the
 * stored passes for the screens.
 *
 * The pass files (html, pkpass) are not downloaded here (the downloaders are not part of the
 * build), so each stored pass carries its metadata only.
 */
internal class BoardingPassRepositoryImpl(
    private val boardingPassFetcher: BoardingPassFetcher,
    private val boardingPassDao: BoardingPassDao,
    private val boardingPassEntityMapper: BoardingPassEntityMapper,
    private val boardingPassMerger: BoardingPassMerger,
    private val boardingPassCache: BoardingPassCache,
    private val authStateProvider: AuthStateStream,
    private val passengerDocumentVerifier: PassengerDocumentVerifier,
    private val now: () -> DateTime,
    private val coreSchedulers: DispatcherProvider,
) : BoardingPassRepository {

    private fun fetch(pnrs: List<Pnr>, trips: List<Trip>): Single<List<BoardingPassEntity>> =
        if (authStateProvider.isProfile()) {
            boardingPassFetcher.fetchByProfile(pnrs, trips)
        } else {
            boardingPassFetcher.fetchByPnr(pnrs, trips)
        }.map { fetched -> fetched.map { boardingPassEntityMapper.toEntity(it, null, null) } }

    private fun storedBoardingPasses(): Single<List<BoardingPass>> =
        boardingPassDao.observeAll().subscribeOn(coreSchedulers.dbIO).map { boardingPassEntityMapper.toModels(it) }

    /**
     * Replaces the stored passes with the fetched ones.
     */
    override fun refreshBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable =
        fetch(pnrs, trips)
            .flatMapCompletable { fetched -> boardingPassDao.deleteAll().andThen(boardingPassDao.insertAll(fetched)).subscribeOn(coreSchedulers.dbIO) }

    /**
     * Merges the fetched passes into the stored ones (BoardingPassMerger): stored passes no longer
     * booked in any of [trips] and older duplicates are marked deleted, fetched passes that are
     * booked are stored unless the same version was deleted before. The passengers the check-in
     * flow issued documents to are then checked against the stored passes.
     */
    override fun syncBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable =
        fetch(pnrs, trips)
            .flatMap { fetched -> boardingPassDao.getAll().subscribeOn(coreSchedulers.dbIO).map { stored -> boardingPassMerger.mergeBoardingPasses(stored, fetched, trips) } }
            .flatMapCompletable { (deprecated, updated) ->
                boardingPassDao.markDeleted(deprecated.map { it.key }, now())
                    .andThen(boardingPassDao.insertAll(updated))
                    .subscribeOn(coreSchedulers.dbIO)
            }
            .andThen(storedBoardingPasses())
            .doOnSuccess { stored -> passengerDocumentVerifier.verifyPassengers(stored.map { it.data }) }
            .ignoreElement()

    override fun clearBoardingPasses(): Completable = boardingPassDao.deleteAll().subscribeOn(coreSchedulers.dbIO)

    override fun getBoardingPasses(): Single<List<BoardingPassMetadata>> =
        storedBoardingPasses().map { passes -> passes.map { it.data } }

    /**
     * The flight number of each stored pass, one entry per pass.
     */
    override fun getPassengers(): Single<List<FlightNumber>> =
        storedBoardingPasses().map { passes -> passes.map { it.iataCodeFlightNumber } }

    override fun getBoardingPassesForPnr(pnr: String, flights: List<Flight>): Flowable<List<BoardingPass>> =
        boardingPassCache.getByPnr(pnr, flights)

    /**
     * Stops the cache's reading of the table and empties it; the next [getBoardingPassesForPnr]
     * reads the table again.
     */
    override fun clearCache(): Completable = boardingPassCache.stopRefresh()
}
