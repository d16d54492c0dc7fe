/*
 * Serves lounge data from a local database that is filled from a bundled file or from the network.
 * Each load replaces all stored lounges and returns the update's timestamp. The repository counts
 * as enabled once the database holds lounges. Failed reads fall back to an empty list.
 */
package app.lounge3

import app.lounge.api.LoungeApi
import oe.Lounge
import app.lounge.persistence.LoungeDBPersister
import app.lounge.persistence.LoungeDBProvider
import app.lounge2.LoungeDao
import app.mds.MdsTimestamp
import reporting.ErrorReporter
import java.util.concurrent.CancellationException

class LoungeRepositoryImpl(
        private val loungeNetworkDataSource: LoungeNetworkDataSource,
        private val loungeFileDataSource: LoungeFileDataSource,
        private val loungeDao: LoungeDao,
        private val loungeDBPersister: LoungeDBPersister,
        private val loungeDBProvider: LoungeDBProvider,
        private val errorReportLogger: ErrorReporter
) : LoungeApi {

    override suspend fun isEnabled(): Boolean {
        return loungeDao.hasLounges()
    }

    override suspend fun loadFromFileIntoDatabase(): String {
        val bundledLoungeUpdate = loungeFileDataSource.readLounges()
        loungeDBPersister.replaceAllLounges(bundledLoungeUpdate)
        return bundledLoungeUpdate.timestamp
    }

    override suspend fun updateEntities(mdsTimestamp: MdsTimestamp): String {
        val remoteLoungeUpdate = loungeNetworkDataSource.fetchLounges(mdsTimestamp.serverDataTimestamp)
        // An empty remote update leaves the stored lounges untouched, but its timestamp is still
        // returned.
        if (remoteLoungeUpdate.lounges.isNotEmpty()) loungeDBPersister.replaceAllLounges(remoteLoungeUpdate)
        return remoteLoungeUpdate.timestamp
    }

    /**
     * Returns an empty list and reports the error when the lounges can't be read.
     * Cancellation is passed on.
     */
    override suspend fun fetchLounges(iataCode: String): List<Lounge> {
        var result : List<Lounge>? = null
        kotlin.runCatching { loungeDBProvider.getAllLounges(iataCode) }
                .onSuccess { result = it }
                .onFailure {
                    result = null
                    // runCatching also catches coroutine cancellation, so it is rethrown to keep
                    // the caller's cancellation working instead of being reported.
                    if (it is CancellationException) throw it
                    errorReportLogger.logException(it)
                }
        return result ?: emptyList()
    }
}
