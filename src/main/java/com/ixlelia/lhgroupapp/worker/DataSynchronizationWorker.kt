package com.ixlelia.lhgroupapp.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.rx3.await
import synchronization.SyncController
import synchronization.SynchronizationType
import java.util.concurrent.CancellationException

/**
 * The periodic background synchronization scheduled by sync3.SyncWorkRequestFactory: asks for a
 * soft sync, which runs only when the data is stale and no sync is running. Errors are reported by
 * the sync controller.
 */
class DataSynchronizationWorker(
    context: Context,
    params: WorkerParameters,
    private val syncController: SyncController,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = try {
        syncController.requestSync(SynchronizationType.SOFT).await()
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure()
    }
}
