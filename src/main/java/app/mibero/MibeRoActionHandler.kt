package app.mibero

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.award.upgrade.JsonBodyWrapper
import app.award.upgrade.RequestMethod
import app.award.upgrade.SduiEvent
import app.award.upgrade.SubmitRequest
import app.priratro.storage.RequestBodyStorage
import app.tracking5.TrackingManager
import com.ixlelia.lhgroupapp.draneFen.data.RequestBodyDeleteWorker
import com.ixlelia.lhgroupapp.draneFen.data.silent.request.SendMibeRoActionWorker
import dC.b_2
import java.util.concurrent.CancellationException
import sdui.domain.SendMibeRoActionHandler

internal class MibeRoActionHandler(
        private val trackingManager: TrackingManager,
        private val workManager: WorkManager,
        private val requestBodyStorage: RequestBodyStorage,
        private val dataBuilder: Data.Builder
) : SendMibeRoActionHandler {
    override suspend fun handleMibeRo(action: SduiEvent.SendMibeRo, uuid: b_2) {
        trackingManager.trackEvent(action.tracking.toEvent())
        // Nothing is scheduled when the request body could not be stored.
        runCatching {
            saveRequestBody(action.request, uuid)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            // Any other storage failure ends here quietly, after the tracking event has already
            // been sent.
            return
        }
        val inputData = dataBuilder
                .putString("UUID", uuid.h())
                .putAll(action.request.buildWorkData())
                .build()
        // Runs only with a network; when the expedited quota is used up it runs as normal work.
        val sendMibeRoActionWorker = OneTimeWorkRequest.Builder(SendMibeRoActionWorker::class.java)
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(inputData)
                .build()
        val deleteRequestBodyWorker = OneTimeWorkRequest.Builder(RequestBodyDeleteWorker::class.java)
                .build()
        // WorkManager starts the delete worker only after the send worker succeeds; it is not run
        // if the send fails or is cancelled.
        workManager.beginWith(sendMibeRoActionWorker)
                .then(deleteRequestBodyWorker)
                .enqueue()
    }

    /**
     * Only POST requests with a JsonBodyWrapper body are stored; anything else stores nothing and
     * the request is still scheduled.
     */
    private suspend fun saveRequestBody(request: SubmitRequest, storageKey: b_2) {
        val requestMethod = request.method
        if (requestMethod is RequestMethod.Post) {
            val jsonBody = requestMethod.bodyWrapper
            if (jsonBody is JsonBodyWrapper) {
                // The key is the same uuid passed to the worker as "UUID".
                requestBodyStorage.save(storageKey, jsonBody)
            }
        }
    }

    /**
     * Header names go under "HEADERS" so each value, stored under its own name, can be found
     * again.
     */
    private fun SubmitRequest.buildWorkData(): Data {
        return dataBuilder
                .putBoolean("IS_AUTHENTICATED", authenticated)
                .putString("URL", url)
                .putStringArray("HEADERS", headers.keys.toTypedArray())
                .putAll(headers)
                .build()
    }
}
