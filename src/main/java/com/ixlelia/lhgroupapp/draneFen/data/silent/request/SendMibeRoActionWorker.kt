/*
 * Sends one HTTP request described by the worker's input data. It chooses the authenticated or
 * unauthenticated SduiApi, builds headers from input keys, and POSTs a stored JSON body when the
 * input UUID leads to one, otherwise it sends a GET. Failures ask WorkManager to retry. Successes
 * return the input UUID as output.
 */
package com.ixlelia.lhgroupapp.draneFen.data.silent.request

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import kotlinx.coroutines.CancellationException
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import app.award.upgrade.JsonBodyWrapper
import okhttp3.RequestBody
import app.midenex.service.RequestBodyFactory
import app.midenex.service.SduiApi
import app.priratro.storage.RequestBodyStorage

internal class SendMibeRoActionWorker(
  context: Context,
  workerParameters: WorkerParameters,
  private val authenticatedService: SduiApi,
  private val unauthenticatedService: SduiApi,
  private val requestBodyStorage: RequestBodyStorage,
  private val requestBodyMapper: RequestBodyFactory,
) : CoroutineWorker(context, workerParameters) {

  private val outputData: Data by lazy {
    Data.Builder()
      .putString(UUID, inputData.getString(UUID))
      .build()
  }

  override suspend fun doWork(): Result {
    // A missing URL ends the work as a success, so it is never retried.
    val baseUrl = inputData.getString(URL) ?: return Result.success(outputData)
    return runCatching {
      val requestBody = readRequestBody()
      if (requestBody != null) {
        service.postRequest(baseUrl, headers, requestBody)
      } else {
        service.getRequest(baseUrl, headers)
      }
    }
      .onFailure { if (it is CancellationException) throw it }
      .fold(
        onFailure = { Result.retry() },
        onSuccess = { Result.success(outputData) }
      )
  }

  private val headers by lazy {
    // HEADERS lists header names, and each value is read from the input key of that name. Absent
    // or blank values drop the header.
    inputData.getStringArray(HEADERS)?.associateWith { key ->
      inputData.getString(key).orEmpty()
    }?.filterValues { it.isNotBlank() } ?: emptyMap()
  }

  private val service by lazy {
    // The authenticated service is used when the flag is absent.
    if (inputData.getBoolean(IS_AUTHENTICATED, true)) {
      authenticatedService
    } else {
      unauthenticatedService
    }
  }

  @OptIn(ExperimentalUuidApi::class)
  private suspend fun readRequestBody(): RequestBody? {
    // A missing or unparsable UUID, or a failed storage read, yields null, which makes doWork send
    // a GET.
    return runCatching {
      val uuid = inputData.getString(UUID) ?: return null

      Uuid.parseOrNull(uuid)
        ?.let { storageId -> requestBodyStorage.read<JsonBodyWrapper>(storageId) }
    }
      .onFailure { if (it is CancellationException) throw it }
      .getOrNull()
      ?.let { body -> requestBodyMapper.createRequestBody(body) }
  }

  companion object {
    private const val URL = "URL"
    private const val UUID = "UUID"
    private const val IS_AUTHENTICATED = "IS_AUTHENTICATED"
    private const val HEADERS = "HEADERS"
  }
}
