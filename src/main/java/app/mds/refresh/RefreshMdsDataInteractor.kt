package app.mds.refresh

import app.datetime.dateTimeToEpochSeconds
import app.mds.HandleMdsErrorInteractor
import app.mds.MdsLastUpdatedData
import app.mds.MdsTimestamp
import app.mds.MdsVersionManager
import com.ixlelia.lhgroupapp.domain.mds.MdsRequestType
import mds.MdsClient
import mds.MdsDataSource
import org.joda.time.DateTime
import dagger.Lazy
import java.util.concurrent.CancellationException
import javax.inject.Inject
import reporting.ErrorReporter

abstract class RefreshMdsDataInteractor(
    private val mdsRepository: MdsClient,
) {
    @Inject
    lateinit var appVersionMdsUpdateHandler: MdsVersionManager
    @Inject
    lateinit var lastUpdatedRepository: MdsDataSource
    @Inject
    lateinit var getMdsTimestampInteractor: MdsTimestampInteractor
    @Inject
    lateinit var handleMdsErrorInteractor: HandleMdsErrorInteractor
    @Inject
    lateinit var errorReportLogger: ErrorReporter
    @Inject
    lateinit var now: Lazy<DateTime>

    /**
     * Keys the stored timestamp, saved version and error handling for each subclass.
     */
    abstract val requestType: MdsRequestType

    /**
     * Reloads the data from file if needed, then updates the entities if needed.
     */
    suspend operator fun invoke() {
        // Runs in this order with separate error handling, so a failed reload still lets the
        // remote check run.
        reloadFromFileIfNeeded()
        updateEntitiesIfNeeded()
    }

    /**
     * Reloads the data from file when the repository check returns false or when the
     * app version requires an MDS update. Failures other than cancellation are only logged.
     */
    private suspend fun reloadFromFileIfNeeded() {
        try {
            val isEnabled = mdsRepository.isEnabled()
            val isOutdated = appVersionMdsUpdateHandler.isOutdated(requestType)
            if (isEnabled && !isOutdated) return
            forceReloadFromFile()
        } catch (error: Throwable) {
            // Rethrown so coroutine cancellation is not swallowed by the Throwable catch.
            if (error is CancellationException) throw error
            errorReportLogger.logException(error)
        }
    }

    private suspend fun forceReloadFromFile() {
        val hostedSnapshot = mdsRepository.loadFromFileIntoDatabase()
        // A file reload stores 0 as the last update time, whereas a remote update stores the
        // current time.
        recordUpdate(hostedSnapshot, lastUpdateTimestamp = 0)
        // Saved only after the record succeeds; if fetching or storing throws, the version stays
        // unsaved.
        appVersionMdsUpdateHandler.saveVersion(requestType)
    }

    private suspend fun recordUpdate(serverDataTimestamp: String, lastUpdateTimestamp: Long) {
        lastUpdatedRepository.storeTimestamp(
            MdsLastUpdatedData(
                requestType = requestType,
                dataTimestamp = serverDataTimestamp,
                lastUpdatedTimestamp = lastUpdateTimestamp,
            )
        )
    }

    /**
     * Fetches the MDS timestamp and updates the entities when it reports that an update is needed.
     * Failures other than cancellation are logged and passed to [handleMdsErrorInteractor].
     */
    private suspend fun updateEntitiesIfNeeded() {
        try {
            val remoteMetadata = getMdsTimestampInteractor.fetchTimestamp(requestType)
            if (remoteMetadata.shouldUpdate.not()) return
            updateEntities(remoteMetadata)
        } catch (error: Throwable) {
            // Rethrown here too, so cancellation ends the whole invoke.
            if (error is CancellationException) throw error
            errorReportLogger.logException(error)
            // Only remote update failures reach the error handler; reload failures are just
            // logged.
            handleMdsErrorInteractor.handleError(requestType, error)
        }
    }

    private suspend fun updateEntities(mdsTimestamp: MdsTimestamp) {
        val hostedSnapshot = mdsRepository.updateEntities(mdsTimestamp)
        val lastUpdatedTimestamp = now.get().dateTimeToEpochSeconds()
        recordUpdate(hostedSnapshot, lastUpdatedTimestamp)
    }

    companion object
}
