package airports

import app.airport2.Airport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import mds.MdsClient

/**
 * The stored airports (master data), refreshed through the shared MDS flow; implemented by
 * airport.data.AirportRepositoryImpl.
 */
interface AirportRepository : MdsClient {

    /**
     * Rewrites the stored airports from their name translations (after a language change).
     */
    fun translateStoredAirports(): Completable

    fun getAirportsByIataCodes(iataCodes: List<String>): Flowable<List<Airport>>

    fun getAirportByIataCode(iataCode: String): Single<Airport>

    fun getAllAirports(): Flowable<List<Airport>>
}
