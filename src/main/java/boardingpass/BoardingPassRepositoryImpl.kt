package boardingpass

import app.boardingpass3.BoardingPassFetcher
import app.boardingpass3.BoardingPassesStore
import app.boardingpass3.PassengerDocumentVerifier
import app.boardingpass3.TripBoardingPassFilter
import app.booking3.BoardingPass
import app.booking3.BoardingPassMetadata
import app.booking3.Flight
import app.booking3.FlightNumber
import app.booking3.Trip
import app.pnr.Pnr
import auth.AuthStateStream
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Boarding passes of the signed-in user's bookings, fetched from the back end by PNR (or by profile
 * when signed in with a profile) for the trips in the boarding pass refresh window.
 *
 * The passes are kept in memory in [boardingPassesStore] for the life of the process: the boarding
 * pass database that BoardingPassCache and BoardingPassSynchronizer read is not part of the build,
 * and the pass files (html, pkpass) are not downloaded here, so each pass carries its metadata only.
 */
internal class BoardingPassRepositoryImpl(
    private val boardingPassFetcher: BoardingPassFetcher,
    private val boardingPassesStore: BoardingPassesStore,
    private val tripBoardingPassFilter: TripBoardingPassFilter,
    private val authStateProvider: AuthStateStream,
    private val passengerDocumentVerifier: PassengerDocumentVerifier,
) : BoardingPassRepository {

    private fun fetch(pnrs: List<Pnr>, trips: List<Trip>): Single<List<BoardingPassMetadata>> =
        if (authStateProvider.isProfile()) {
            boardingPassFetcher.fetchByProfile(pnrs, trips)
        } else {
            boardingPassFetcher.fetchByPnr(pnrs, trips)
        }

    private fun storedBoardingPasses(): Single<List<BoardingPass>> =
        boardingPassesStore.observeBoardingPasses().firstOrError()

    /**
     * Replaces the stored passes with the fetched ones.
     */
    override fun refreshBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable =
        fetch(pnrs, trips)
            .doOnSuccess { fetched -> boardingPassesStore.updateBoardingPasses(fetched.map { BoardingPass(it, null, null) }) }
            .ignoreElement()

    /**
     * Merges the fetched passes into the stored ones: a fetched pass replaces the stored pass of the
     * same passenger on the same flight of the same booking, and passes whose flight is no longer
     * booked in any of [trips] are dropped. The passengers the check-in flow issued documents to are
     * then checked against the merged passes.
     */
    override fun syncBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable =
        fetch(pnrs, trips)
            .flatMap { fetched -> storedBoardingPasses().map { stored -> merge(stored, fetched, trips) } }
            .doOnSuccess { boardingPassesStore.updateBoardingPasses(it) }
            .doOnSuccess { merged -> passengerDocumentVerifier.verifyPassengers(merged.map { it.data }) }
            .ignoreElement()

    private fun merge(stored: List<BoardingPass>, fetched: List<BoardingPassMetadata>, trips: List<Trip>): List<BoardingPass> {
        val segments = trips.flatMap { it.allSegments }
        val isBooked = { pass: BoardingPassMetadata ->
            segments.any {
                it.tripPnr == pass.pnr &&
                    (it.flight.marketingFlightNumber == pass.iataCodeFlightNumber || it.flight.operatingFlightNumber == pass.iataCodeFlightNumber)
            }
        }
        val fetchedKeys = fetched.map { it.passengerKey() }.toSet()
        val kept = stored.filter { isBooked(it.data) && it.data.passengerKey() !in fetchedKeys }
        return kept + fetched.filter(isBooked).map { BoardingPass(it, null, null) }
    }

    private fun BoardingPassMetadata.passengerKey() = listOf(pnr, firstName, lastName, iataCodeFlightNumber)

    override fun clearBoardingPasses(): Completable = boardingPassesStore.clearBoardingPasses()

    override fun getBoardingPasses(): Single<List<BoardingPassMetadata>> =
        storedBoardingPasses().map { passes -> passes.map { it.data } }

    /**
     * The flight number of each stored pass, one entry per pass.
     */
    override fun getPassengers(): Single<List<FlightNumber>> =
        storedBoardingPasses().map { passes -> passes.map { it.iataCodeFlightNumber } }

    override fun getBoardingPassesForPnr(pnr: String, flights: List<Flight>): Flowable<List<BoardingPass>> =
        boardingPassesStore.observeBoardingPasses()
            .map { tripBoardingPassFilter.filterByPnr(pnr, flights, it) }

    override fun clearCache(): Completable = boardingPassesStore.clearBoardingPasses()
}
