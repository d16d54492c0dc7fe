package com.ixlelia.lhgroupapp.customerService.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ivr.ReloadTrigger
import java.util.concurrent.CancellationException
import logging.ErrorLog
import logging.Logger
import repository.DataSynchronizer

/**
 * Runs once the device is online and fetches the general help center menu from the server, so the
 * cached copy is fresh the next time the help center opens. The screen is not asked to reload.
 */
class HelpCenterWorker(
    context: Context,
    params: WorkerParameters,
    private val dataSynchronizer: DataSynchronizer,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val result = runCatching {
            Logger.log("CS - HelpCenterWorker start")
            dataSynchronizer.hardTrigger(ReloadTrigger.OTHER, null, false)
        }.onFailure {
            // Cancellation is rethrown so the worker stops instead of recording a failure.
            if (it is CancellationException) {
                throw it
            }
            ErrorLog.report(it, "HelpCenterWorker finished with an Error")
        }
        return if (result.isSuccess) Result.success() else Result.failure()
    }
}
