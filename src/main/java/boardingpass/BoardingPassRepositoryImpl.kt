package boardingpass

import app.boardingpass.BoardingPassInsertEvent
import app.boardingpass3.BoardingPassCache
import app.boardingpass3.BoardingPassFetcher
import app.boardingpass3.BoardingPassMerger
import app.boardingpass3.EncryptedPassFileDownloader
import app.boardingpass3.PassengerDocumentVerifier
import app.boardingpass5.BoardingPassEventsNotifier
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
import android.net.Uri
import auth.AuthStateStream
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File
import logging.ErrorLog
import org.joda.time.DateTime

/**
 * Boarding passes of the signed-in user's bookings, fetched from the back end by PNR (or by profile
 * when signed in with a profile) for the trips in the boarding pass refresh window, and kept in the
 * BoardingPass table (read and written on the database scheduler); [boardingPassCache] holds the
 * stored passes for the screens.
 *
 * The pass files (html, pkpass) of each stored pass are downloaded and kept encrypted
 * ([passFileDownloader]); a pass whose stored version is unchanged keeps its files, a pass whose
 * file cannot be had is stored without it, and the files no stored pass uses any more are deleted.
 */
internal class BoardingPassRepositoryImpl(
    private val boardingPassFetcher: BoardingPassFetcher,
    private val boardingPassDao: BoardingPassDao,
    private val boardingPassEntityMapper: BoardingPassEntityMapper,
    private val boardingPassMerger: BoardingPassMerger,
    private val boardingPassCache: BoardingPassCache,
    private val authStateProvider: AuthStateStream,
    private val passengerDocumentVerifier: PassengerDocumentVerifier,
    private val passFileDownloader: EncryptedPassFileDownloader,
    private val now: () -> DateTime,
    private val coreSchedulers: DispatcherProvider,
    private val boardingPassEventsNotifier: dagger.Lazy<BoardingPassEventsNotifier>,
    private val htmlDownloadErrorLogger: com.ixlelia.lhgroupapp.core.log.BoardingPassHtmlDownloadErrorLogger,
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
            .flatMap { fetched -> boardingPassDao.getAll().subscribeOn(coreSchedulers.dbIO).flatMap { stored -> withFiles(fetched, stored).map { stored to it } } }
            .flatMapCompletable { (stored, fetched) ->
                boardingPassDao.deleteAll().andThen(boardingPassDao.insertAll(fetched)).subscribeOn(coreSchedulers.dbIO)
                    .doOnComplete { deleteUnusedFiles(stored, fetched) }
            }

    /**
     * Merges the fetched passes into the stored ones (BoardingPassMerger): stored passes no longer
     * booked in any of [trips] and older duplicates are marked deleted, fetched passes that are
     * booked are stored unless the same version was deleted before. The passengers the check-in
     * flow issued documents to are then checked against the stored passes. A pass stored for the
     * first time is announced (BoardingPassEventsNotifier: the pass-available notification).
     */
    override fun syncBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable =
        fetch(pnrs, trips)
            .flatMap { fetched -> boardingPassDao.getAll().subscribeOn(coreSchedulers.dbIO).map { stored -> stored to boardingPassMerger.mergeBoardingPasses(stored, fetched, trips) } }
            .flatMap { (stored, merged) -> withFiles(merged.second, stored).map { updated -> Triple(stored, merged.first, updated) } }
            .flatMapCompletable { (stored, deprecated, updated) ->
                boardingPassDao.markDeleted(deprecated.map { it.key }, now())
                    .andThen(boardingPassDao.insertAll(updated))
                    .subscribeOn(coreSchedulers.dbIO)
                    .doOnComplete { deleteUnusedFiles(deprecated, updated + (stored - deprecated)) }
                    .andThen(Completable.defer { boardingPassEventsNotifier.get().notifyEvents(insertEvents(updated.filter { pass -> stored.none { it.key == pass.key } }, trips)) }.onErrorComplete())
            }
            .andThen(storedBoardingPasses())
            .doOnSuccess { stored -> passengerDocumentVerifier.verifyPassengers(stored.map { it.data }) }
            .ignoreElement()

    /**
     * The flight of each new pass in [trips] (by its marketing, else operating flight number), its destination and date.
     */
    private fun insertEvents(inserted: List<BoardingPassEntity>, trips: List<Trip>): List<BoardingPassInsertEvent> =
        inserted.mapNotNull { pass ->
            val segments = trips.flatMap { it.allSegments }.filter { it.tripPnr == pass.pnr }
            val flight = (segments.firstOrNull { it.flight.marketingFlightNumber == FlightNumber(pass.airlineIata, pass.number) }
                ?: segments.firstOrNull { it.flight.operatingFlightNumber == FlightNumber(pass.airlineIata, pass.number) })?.flight
            flight?.let { BoardingPassInsertEvent(it.flightNumber.toString(), it.arrivalAirport.displayTitle, it.arrivalAirport.iataCode, it.date, pass.pnr, "${pass.firstName} ${pass.lastName}") }
        }

    /**
     * [passes] with their files: a pass stored before in the same version keeps its files, the
     * others are downloaded one after the other (on the network scheduler).
     */
    private fun withFiles(passes: List<BoardingPassEntity>, stored: List<BoardingPassEntity>): Single<List<BoardingPassEntity>> =
        passFileDownloader.prepareDownloads()
            .andThen(Observable.fromIterable(passes).concatMapSingle { pass -> withFiles(pass, stored.firstOrNull { it.key == pass.key && it.lastChanged == pass.lastChanged }) }.toList())
            .subscribeOn(coreSchedulers.networkIO)

    private fun withFiles(pass: BoardingPassEntity, kept: BoardingPassEntity?): Single<BoardingPassEntity> =
        Single.zip(
            kept?.htmlFile.keptOr { download(pass.htmlUrl, htmlDownloadErrorLogger::reportDownloadError) { passFileDownloader.downloadHtmlFile(it, fileName(pass, "html")) } },
            kept?.pkpassFile.keptOr { download(pass.pkpassUrl) { passFileDownloader.downloadPkPassFile(it, fileName(pass, "pkpass")) } },
        ) { html, pkpass -> pass.copy(htmlFile = html.firstOrNull(), pkpassFile = pkpass.firstOrNull()) }

    private fun File?.keptOr(download: () -> Single<List<File>>): Single<List<File>> =
        if (this != null && exists()) Single.just(listOf(this)) else download()

    /**
     * No file for a pass without that file's URL, or when its download fails (reported: an html page's failure by its kind, BoardingPassHtmlDownloadErrorLogger).
     */
    private fun download(url: String, report: (Throwable) -> Unit = { ErrorLog.report(it) }, load: (Uri) -> Single<File>): Single<List<File>> =
        if (url.isBlank()) Single.just(emptyList())
        else load(Uri.parse(url)).map { listOf(it) }.onErrorReturn { error -> report(error); emptyList() }

    /**
     * The file name of one of a pass's files in the app's private files: the pass key, with the
     * characters a file name may not hold replaced.
     */
    private fun fileName(pass: BoardingPassEntity, extension: String): String =
        "mbp_" + pass.key.replace(Regex("[^A-Za-z0-9._-]"), "_") + "." + extension

    private fun deleteUnusedFiles(dropped: List<BoardingPassEntity>, kept: List<BoardingPassEntity>) {
        val used = kept.flatMap { listOfNotNull(it.htmlFile, it.pkpassFile) }.toSet()
        passFileDownloader.deleteFiles(*dropped.flatMap { listOfNotNull(it.htmlFile, it.pkpassFile) }.filter { it !in used }.toTypedArray())
    }

    override fun clearBoardingPasses(): Completable =
        boardingPassDao.getAll()
            .flatMapCompletable { stored -> boardingPassDao.deleteAll().doOnComplete { deleteUnusedFiles(stored, emptyList()) } }
            .subscribeOn(coreSchedulers.dbIO)

    override fun getBoardingPasses(): Single<List<BoardingPassMetadata>> =
        storedBoardingPasses().map { passes -> passes.map { it.data } }

    /**
     * The flight number of each stored pass, one entry per pass.
     */
    override fun getBoardingPassFlightNumbers(): Single<List<FlightNumber>> =
        storedBoardingPasses().map { passes -> passes.map { it.iataCodeFlightNumber } }

    override fun getBoardingPassesForPnr(pnr: String, flights: List<Flight>): Flowable<List<BoardingPass>> =
        boardingPassCache.getByPnr(pnr, flights)

    /**
     * Stops the cache's reading of the table and empties it; the next [getBoardingPassesForPnr]
     * reads the table again.
     */
    override fun clearCache(): Completable = boardingPassCache.stopRefresh()
}
