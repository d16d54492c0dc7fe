/*
 * Keeps the stored airlines in step with two sources: a bundled file and network updates requested
 * with a server timestamp. Both paths go through replaceAllAirports, and each returns the server
 * timestamp of the data it fetched. Readers observe the stored list, with errors sent to the
 * reporter and repeated equal lists dropped.
 */
package app.airline2

import app.airline.api.AirlineMapped
import app.booking3.Airline
import app.data.source.FlexibleSyncConfigSource
import app.mds.MdsTimestamp
import io.reactivex.rxjava3.core.Observable
import reporting.ErrorReporter
import kotlinx.coroutines.rx3.await

class AirlineRepositoryImpl(
    private val airlineDBPersister: AirlineDBPersister,
    private val airlineFileDataSource: AirlineRemoteSource,
    private val airlineNetworkDataSource: AirlineApiSource,
    private val airlineDBProvider: AirlineRepository,
    private val errorReportLogger: ErrorReporter
) : FlexibleSyncConfigSource {

    override suspend fun isEnabled() = airlineDBProvider.hasUnusedAirports()

    override suspend fun loadFromFileIntoDatabase(): String {
        val assetAirlines = airlineFileDataSource.fetchAirlines().await()
        replaceAllAirports(assetAirlines)
        return assetAirlines.serverDataTimestamp
    }

    override fun observeConfigs(): Observable<List<Airline>> =
        airlineDBProvider.observeAirlines().toObservable()
            .doOnError(errorReportLogger::logException)
            .distinctUntilChanged()

    /**
     * The timestamp is returned even for an empty update, so the caller gets a new timestamp while
     * the database stays unchanged.
     */
    override suspend fun updateEntities(mdsTimestamp: MdsTimestamp): String {
        val airlines = airlineNetworkDataSource.fetchAirlines(mdsTimestamp.serverDataTimestamp).await()
        // An empty update leaves the stored airlines untouched
        if (airlines.airlines.isNotEmpty())
            replaceAllAirports(airlines)
        return airlines.serverDataTimestamp
    }

    suspend fun replaceAllAirports(airlineMapped: AirlineMapped) {
        // Unused airports are cleared before the new airlines are written.
        airlineDBPersister.deleteAllUnusedAirports()
        airlineDBPersister.persistAirline(airlineMapped)
    }
}
