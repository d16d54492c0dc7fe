/*
 * Asks the data source when an MDS request type was last updated, decides whether that data is
 * stale enough to refetch, and logs each outcome. The result pairs that decision with the stored
 * data timestamp.
 */
package app.mds.refresh

import app.mds.MdsLastUpdatedData
import app.mds.MdsTimestamp
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType
import datetime.toDateTime
import logging.Logger
import mds.MdsDataSource
import org.joda.time.DateTime
import dagger.Lazy
import java.util.concurrent.CancellationException

class MdsTimestampInteractor(
    private val repository: MdsDataSource,
    private val now: Lazy<DateTime>,
) {

    private fun shouldFetch(lastUpdatedData: MdsLastUpdatedData): MdsTimestamp {
        // Stale only after more than a week: updated on the 1st and checked on the 9th gives true,
        // while exactly one week later isBefore gives false.
        val shouldFetch = lastUpdatedData.lastUpdatedTimestamp.toDateTime()
            .plusWeeks(1)
            .isBefore(now.get())

        Logger.log(
            "${lastUpdatedData.requestType} shouldFetch lastUpdatedTimestamp ${lastUpdatedData.lastUpdatedTimestamp}" +
                    "  -> $shouldFetch"
        )
        return MdsTimestamp(shouldFetch, lastUpdatedData.dataTimestamp)
    }

    suspend fun fetchTimestamp(requestType: MdsRequestType): MdsTimestamp {
        // Failures other than cancellation are logged, then rethrown by getOrThrow, so callers
        // still see the error.
        return runCatching {
            shouldFetch(repository.fetchTimestamp(requestType))
        }.onFailure {
            // cancellation is propagated without being logged
            if (it is CancellationException) throw it
        }.onFailure {
            Logger.log("Error for ${requestType.name} timestamp : ${it.localizedMessage}")
        }.onSuccess {
            Logger.log("${requestType.name} timestamp $it")
        }.getOrThrow()
    }
}
