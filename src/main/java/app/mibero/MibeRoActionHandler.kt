/*
 * Handles a SendMibeRo event in a fixed order. It tracks the event, stores a POST JSON body under
 * the given uuid, then enqueues a two-step WorkManager chain. The first step is
 * SendMibeRoActionWorker, which waits for a connected network and receives the uuid, auth flag,
 * URL and headers as Data. RequestBodyDeleteWorker then runs after it.
 */
package app.mibero

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.award.upgrade.JsonBodyWrapper
import app.award.upgrade.MideNexRequest
import app.award.upgrade.RequestMethod
import app.award.upgrade.SduiEvent
import app.priratro.storage.RequestBodyStorage
import app.tracking5.TrackingManager
import com.ixlelia.lhgroupapp.draneFen.data.RequestBodyDeleteWorker
import com.ixlelia.lhgroupapp.draneFen.data.silent.request.SendMibeRoActionWorker
import java.util.concurrent.CancellationException
import kotlin.uuid.Uuid
import sdui.domain.SendMibeRoActionHandler

internal class MibeRoActionHandler(
        private val trackingManager: TrackingManager,
        private val workManager: WorkManager,
        private val requestBodyStorage: RequestBodyStorage,
        private val dataBuilder: Data.Builder
) : SendMibeRoActionHandler {
    /**
     * Tracking happens first, so the event is recorded even when scheduling is skipped.
     */
    override suspend fun handleMibeRo(action: SduiEvent.SendMibeRo, uuid: Uuid) {
        trackingManager.trackEvent(action.tracking.toTrackingEvent())
        // Nothing is scheduled when the request body could not be stored.
        runCatching {
            saveRequestBody(action.request, uuid)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            return
        }
        // The worker uses "UUID" to look up the stored body. For headers {Accept: json}, the data
        // holds HEADERS = ["Accept"] and Accept = "json" at top level.
        val inputData = Data.Builder()
                .putString("UUID", uuid.toString())
                .putAll(action.request.buildWorkData())
                .build()
        val sendMibeRoActionWorker = OneTimeWorkRequest.Builder(SendMibeRoActionWorker::class.java)
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(inputData)
                .build()
        // As a dependent in the chain, this runs only after the send worker succeeds. It receives
        // the send worker's output as its input.
        val deleteRequestBodyWorker = OneTimeWorkRequest.Builder(RequestBodyDeleteWorker::class.java)
                .build()
        workManager.beginWith(sendMibeRoActionWorker)
                .then(deleteRequestBodyWorker)
                .enqueue()
    }

    /**
     * Only a POST whose body is a JsonBodyWrapper is stored. Any other request stores nothing but
     * is still scheduled.
     */
    private suspend fun saveRequestBody(request: MideNexRequest, storageKey: Uuid) {
        val requestMethod = request.method
        if (requestMethod is RequestMethod.Post) {
            val jsonBody = requestMethod.bodyWrapper
            if (jsonBody is JsonBodyWrapper) {
                requestBodyStorage.save(storageKey, jsonBody)
            }
        }
    }

    private fun MideNexRequest.buildWorkData(): Data {
        return Data.Builder()
                .putBoolean("IS_AUTHENTICATED", authenticated)
                .putString("URL", url)
                .putStringArray("HEADERS", headers.keys.toTypedArray())
                .putAll(headers)
                .build()
    }
}
