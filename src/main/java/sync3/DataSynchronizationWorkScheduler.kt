/*
 * Schedules or cancels the periodic data-sync job under one unique WorkManager name. It also
 * records the active bracket through StorageWriter. Each storage write is launched on the io
 * dispatcher without being awaited, so it can finish after the WorkManager call returns.
 */
package sync3

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.booking.Hashes
import dispatchers.CoroutineDispatchers
import logging.Logger
import app.storage.StorageWriter
import app.timeinterval.TimeInterval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DataSynchronizationWorkScheduler(
    private val workManager: WorkManager,
    private val workRequestFactory: SyncWorkRequestFactory,
    private val setCurrentBracketInteractor: StorageWriter,
    private val coroutineScope: CoroutineScope,
) {
    fun cancelWork() {
        Logger.debug("DataSynchronizationWorkScheduler#cancelWork")
        // The write runs concurrently, so its order relative to cancelUniqueWork is not
        // guaranteed.
        coroutineScope.launch(CoroutineDispatchers.io) {
                val emptyString = Hashes.emptyString()
                setCurrentBracketInteractor.write(emptyString)
            }
        workManager.cancelUniqueWork(workId)
    }

    fun scheduleWork(repeatInterval: TimeInterval) {
        val workRequest = workRequestFactory.buildWorkRequest(repeatInterval)
        Logger.debug("DataSynchronizationWorkScheduler#scheduleWork $workRequest")
        coroutineScope.launch(CoroutineDispatchers.io) {
                val bracket = repeatInterval.bracket
                setCurrentBracketInteractor.write(bracket)
            }
        // With UPDATE, an existing periodic job under workId gets the new request instead of being
        // kept or duplicated.
        workManager.enqueueUniquePeriodicWork(
            workId,
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest,
        )
    }

    companion object {
        /**
         * The same name is used by scheduleWork and cancelWork, so cancelling targets the job that
         * was scheduled.
         */
        private const val workId = "DataSynchronizationWork"
    }
}
