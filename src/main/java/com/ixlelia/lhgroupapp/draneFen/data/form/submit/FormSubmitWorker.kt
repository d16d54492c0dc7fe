/*
 * Runs as a background WorkManager job that submits a saved questionnaire form. It reads the form
 * id and target URL from the job's input, loads the encrypted request body stored for that id, and
 * sends it with headers built from other input values. Headers and output data are built lazily
 * from inputData, so each is computed only when doWork first uses it. A run fails when the id is
 * missing or unparseable and retries when reading or sending throws. Each success returns the form
 * id under REQUEST_BODY_UUID as output.
 */
package com.ixlelia.lhgroupapp.draneFen.data.form.submit

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.priratro.storage.RequestBodyStorage
import app.midenex.service.QuestionnaireService
import app.midenex.service.TealiumHeadersBuilder
import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.FormSubmitBodySduiResponse2
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal class FormSubmitWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val requestBodyStorage: RequestBodyStorage,
    private val headersBuilder: TealiumHeadersBuilder,
    private val feedbackAiServiceFeedbackAi: QuestionnaireService,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Used only at the submit call, after a body has been found, so runs that end early never
     * touch the headers builder.
     */
    private val requestHeaders: Map<String, String> by lazy {
        inputData.buildRequest(headersBuilder)
    }
    private val requestData: Data by lazy {
        inputData.buildInputData()
    }

    companion object {
        /**
         * Each optional value in the input is passed to its builder setter, and absent keys are
         * skipped. The additional headers are added after build(), so on a name clash they replace
         * the builder's entry.
         */
        private fun Data.buildRequest(
            headersBuilder: TealiumHeadersBuilder,
        ): Map<String, String> {
            getString("DEPARTURE_DATE_DATA_KEY")?.run(headersBuilder::setDepartureDate)
            getString("DEPARTURE_AIRPORT_DATA_KEY")?.run(headersBuilder::setDepartureAirport)
            getString("DESTINATION_AIRPORT_DATA_KEY")?.run(headersBuilder::setDestinationAirport)
            getString("FLIGHT_OPERATOR_DATA_KEY")?.run(headersBuilder::setFlightOperator)
            getString("FLIGHT_NUMBER_DATA_KEY")?.run(headersBuilder::setFlightNumber)
            getString("MAM_CUSTOMER_STATUS_DATA_KEY")?.run(headersBuilder::setMamCustomerStatus)
            getString("BOUND_DATA_KEY")?.run(headersBuilder::setBound)
            getString("PAGE_DATA_KEY")?.run(headersBuilder::setPage)
            getString("PNR_DATA_KEY")?.run(headersBuilder::setPnr)
            // The listed header names are themselves keys whose values are the header values; blank ones are dropped
            val additionalHeaders = getStringArray("REQUEST_ADDITIONAL_HEADERS_DATA_KEY")
                ?.associate { key -> key to getString(key).orEmpty() }
                ?.filterValues { v -> v.isNotBlank() }
                .orEmpty()
            return headersBuilder.build() + additionalHeaders
        }

        /**
         * Copies the form id into the output under a new key. If the id is absent, that key holds
         * null.
         */
        private fun Data.buildInputData(): Data {
            return Data.Builder()
                .putString(
                    "REQUEST_BODY_UUID",
                    getString("FORM_UUID_DATA_KEY"),
                )
                .build()
        }
    }

    override suspend fun doWork(): Result {
        // A missing or invalid id can never succeed, so the job fails rather than retrying.
        val uuid = inputData.getString("FORM_UUID_DATA_KEY")?.let(Uuid::parseOrNull)
            ?: return Result.failure()
        // With no URL there is nothing to send, and this counts as done.
        val url = inputData.getString("REQUEST_URL_DATA_KEY") ?: return Result.success(requestData)
        // Reads the stored request body for this form, if any
        val body = runCatching {
            withContext(requestBodyStorage.dispatcherProvider.io) {
                if (!requestBodyStorage.hasStoredBody(uuid)) {
                    null
                } else {
                    val fileUtil = requestBodyStorage.secureFileUtil
                    fileUtil.readDecryptedFile(requestBodyStorage.getFilePath(uuid))
                        ?.let { json -> fileUtil.jsonAdapter.fromJson(json, FormSubmitBodySduiResponse2::class.java) }
                }
            }
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            // Cancellation was rethrown just above so the coroutine stops. Any other read or
            // decode error asks WorkManager to rerun the job later.
            return Result.retry()
        } ?: return Result.success(requestData)
        // Reaching here means a body was read and parsed. The service's result is ignored, and
        // only a thrown error leads to a retry.
        runCatching { feedbackAiServiceFeedbackAi.submitQuestionnaire(url, requestHeaders, body) }
            .onFailure { e ->
                if (e is CancellationException) throw e
                return Result.retry()
            }
        // Returns the same output as the early exits, so callers get the form id whichever success
        // path ran.
        return Result.success(requestData)
    }
}
