/*
 * Deletes one stored request body in the background. WorkManager calls doWork, which reads a UUID
 * string from the input data, parses it and asks RequestBodyStorage to delete that entry. The
 * outcome is then mapped to success, failure or retry.
 */
package com.ixlelia.lhgroupapp.draneFen.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlin.uuid.Uuid
import app.priratro.storage.RequestBodyStorage
import java.util.concurrent.CancellationException

/**
 * Worker that deletes a request body.
 */
internal class RequestBodyDeleteWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val requestBodyStorage: RequestBodyStorage,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        // A missing or unparsable UUID cannot be retried
        val path = inputData.getString(REQUEST_BODY_UUID)
            ?: return Result.failure()
        // parseOrNull returns null instead of throwing on a malformed string, so a bad value also
        // ends as a permanent failure.
        val uuid = Uuid.parseOrNull(path)
            ?: return Result.failure()

        // runCatching catches CancellationException too. Rethrowing it lets the worker's
        // cancellation propagate instead of turning it into a retry. Any other error from delete
        // asks WorkManager to run the job again later.
        return runCatching {
            requestBodyStorage.delete(uuid)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = {
                if (it is CancellationException) throw it
                Result.retry()
            },
        )
    }

    companion object {
        private const val REQUEST_BODY_UUID = "REQUEST_BODY_UUID"
    }
}
