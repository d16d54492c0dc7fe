/*
 * Implements AirportRepository by coordinating database provider, persister and cleaner with file
 * and network loaders and a translator. Both load paths await an Rx Single inside a suspend
 * function, replace stored airports through replaceAllAirports, and return the loaded result's
 * timestamp. Translation reads two database queries together and writes the translated list back.
 * Other reads pass straight to the provider.
 */
package airport.data

import airport.AirportDBCleaner
import airport.AirportDBPersister
import airport.AirportRepository as AirportDBProvider
import airport.AirportFileLoader
import airport.AirportRemoteLoader
import airport.AirportTranslator
import airports.AirportRepository
import logging.ErrorLog
import airportdata.AirportResult as AirportMapped
import app.mds.MdsTimestamp
import app.airport2.Airport
import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class AirportRepositoryImpl(
    private val airportDBPersister: AirportDBPersister,
    private val airportDBProvider: AirportDBProvider,
    private val airportDBCleaner: AirportDBCleaner,
    private val airportFileDataSource: AirportFileLoader,
    private val airportNetworkDataSource: AirportRemoteLoader,
    private val airportTranslator: AirportTranslator
) : AirportRepository {

    // Removes airports no longer in use, then stores the given set.
    private suspend fun replaceAllAirports(airportMapped: AirportMapped) {
        // The cleaner runs before the save, so the delete never sees the airports being stored in
        // this call.
        airportDBCleaner.deleteAllUnusedAirports()
        airportDBPersister.saveAirportToDB(airportMapped)
    }

    override suspend fun isEnabled(): Boolean {
        return airportDBProvider.hasAirports()
    }

    override suspend fun loadFromFileIntoDatabase(): String {
        // apply returns the loaded result itself, so the timestamp comes from the file data once
        // the database replace has finished.
        return airportFileDataSource.loadAirports().await().apply { replaceAllAirports(this) }.timestamp
    }

    override fun translateStoredAirports(): Completable {
        // zip waits for both queries and fails if either fails, so the update runs only with both
        // inputs.
        return Single.zip(
            airportDBProvider.getAirportList(),
            airportDBProvider.getAirportNamesWithTranslations()
        ) { t, u -> airportTranslator.translateAirports(t, u) }
            .flatMapCompletable(airportDBPersister::updateAirports)
    }

    override fun getAirportsByIataCodes(iataCodes: List<String>): Flowable<List<Airport>> {
        return airportDBProvider.getAirportsByIataCodes(iataCodes)
    }

    /**
     * The fetched timestamp is returned even when an empty update leaves storage untouched.
     */
    override suspend fun updateEntities(mdsTimestamp: MdsTimestamp): String {
        return airportNetworkDataSource
            .fetchAirports(mdsTimestamp.serverDataTimestamp)
            .await().apply {
                // Stored airports are only replaced when the update contains any.
                if (airports.isNotEmpty()) {
                    replaceAllAirports(this)
                }
            }
            .timestamp
    }

    override fun getAirportByIataCode(iataCode: String): Single<Airport> {
        return airportDBProvider.getAirportByIataCode(iataCode)
    }

    override fun getAllAirports(): Flowable<List<Airport>> {
        // Errors are logged and still reach subscribers; distinctUntilChanged drops consecutive
        // equal lists.
        return airportDBProvider.getAllAirports()
            .doOnError { ErrorLog.log(it) }
            .distinctUntilChanged()
    }
}
