/*
 * Defines the boarding pass storage contract: refreshing, syncing and clearing passes for given
 * PNRs and trips, and reading stored metadata, flight numbers or full passes.
 */
package boardingpass

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.booking3.BoardingPass
import app.booking3.BoardingPassMetadata
import app.booking3.Flight
import app.booking3.FlightNumber
import app.booking3.Trip
import app.pnr.Pnr

interface BoardingPassRepository {
    fun refreshBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable
    fun syncBoardingPasses(pnrs: List<Pnr>, trips: List<Trip>): Completable
    fun clearBoardingPasses(): Completable
    fun getBoardingPasses(): Single<List<BoardingPassMetadata>>
    fun getBoardingPassFlightNumbers(): Single<List<FlightNumber>>
    /**
     * Unlike the other reads, returns a Flowable and takes the PNR as a plain string.
     */
    fun getBoardingPassesForPnr(pnr: String, flights: List<Flight>): Flowable<List<BoardingPass>>
    fun clearCache(): Completable
}
