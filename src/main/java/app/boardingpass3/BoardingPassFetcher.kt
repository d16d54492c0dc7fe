/*
 * Fetches boarding pass metadata from the network, either by PNR or by profile, for trips that
 * have a flight in the refresh window. Both fetch methods first narrow the trips, then keep only
 * the given PNRs whose booking code matches one of those trips. They build the request lazily,
 * submit it through PnrFetcher or ProfileFetcher, and then log and map the response. Building and
 * submitting run on the network scheduler.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Single
import app.booking3.BoardingPassMetadata
import app.booking3.Trip
import app.boardingpass2.BoardingPassApi
import app.boardingpass2.BoardingPassRequestFactory
import app.boardingpass2.BoardingPassResponseMapper
import app.dispatch.DispatcherProvider
import app.pnr.Pnr
import boardingpass.FlightWindowFinder
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest

internal class BoardingPassFetcher(
    private val boardingPassService: BoardingPassApi,
    private val coreSchedulers: DispatcherProvider,
    private val boardingPassMapper: BoardingPassResponseMapper,
    private val boardingPassRequestCreator: BoardingPassRequestFactory,
    private val boardingPassRefreshWindowChecker: FlightWindowFinder
) {

    private fun createPnrRequest(
        tripIdentifiers: List<Pnr>,
        trips: List<Trip>
    ): Single<BoardingPassPnrRequest> {
        // fromCallable defers building until subscription and turns an exception from the factory
        // into an error of the Single.
        return Single.fromCallable { buildPnrRequest(tripIdentifiers, trips) }
    }

    private fun buildPnrRequest(
        tripIdentifiers: List<Pnr>,
        trips: List<Trip>
    ): BoardingPassPnrRequest {
        return boardingPassRequestCreator.buildPnrRequest(tripIdentifiers, trips)
    }

    private fun createProfileRequest(
        tripIdentifiers: List<Pnr>,
        trips: List<Trip>
    ): Single<BoardingPassProfileRequest> {
        return Single.fromCallable { buildProfileRequest(tripIdentifiers, trips) }
    }

    private fun buildProfileRequest(
        tripIdentifiers: List<Pnr>,
        trips: List<Trip>
    ): BoardingPassProfileRequest {
        return boardingPassRequestCreator.buildProfileRequest(
            tripIdentifiers, trips
        )
    }

    /**
     * Keeps, in input order, each authPnr whose bookingCode equals the pnr of a windowed trip, and
     * duplicates in authPnrs stay. For example, booking codes A, B and C checked against window
     * trips with pnrs A and C keep A and C.
     */
    private fun filterPnrsInRefreshWindow(
        authPnrs: List<Pnr>,
        tripsInMbpRefreshWindow: List<Trip>
    ): List<Pnr> {
        val instersectionValues =
            tripsInMbpRefreshWindow.map { it.pnr }
        return authPnrs.filter { instersectionValues.contains(it.bookingCode) }
    }

    private fun filterTripsInRefreshWindow(trips: List<Trip>): List<Trip> {
        return trips.filter { boardingPassRefreshWindowChecker.hasFlightInWindow(it) }
    }

    fun fetchByPnr(
        pnrs: List<Pnr>,
        trips: List<Trip>
    ): Single<List<BoardingPassMetadata>> {
        // The window check runs when fetchByPnr is called, while the request is built only on
        // subscription. With no trip in the window, an empty request is still built and submitted.
        val tripsInMbpRefreshWindow = filterTripsInRefreshWindow(trips)

        return createPnrRequest(
            filterPnrsInRefreshWindow(pnrs, tripsInMbpRefreshWindow),
            tripsInMbpRefreshWindow
        )
            .flatMap(PnrFetcher(boardingPassService))
            .subscribeOn(coreSchedulers.networkIO)
            .doOnSuccess(PnrResponseLogger)
            .map(PnrResponseMapper(boardingPassMapper))
            .doOnSuccess(PnrMappedLogger)
    }

    fun fetchByProfile(
        pnrs: List<Pnr>,
        trips: List<Trip>
    ): Single<List<BoardingPassMetadata>> {
        val tripsInMbpRefreshWindow = filterTripsInRefreshWindow(trips)

        return createProfileRequest(
            filterPnrsInRefreshWindow(pnrs, tripsInMbpRefreshWindow),
            tripsInMbpRefreshWindow
        )
            .flatMap(ProfileFetcher(boardingPassService))
            .subscribeOn(coreSchedulers.networkIO)
            .doOnSuccess(ProfileResponseLogger)
            .map(ProfileResponseMapper(boardingPassMapper))
            .doOnSuccess(ProfileMappedLogger)
    }
}
