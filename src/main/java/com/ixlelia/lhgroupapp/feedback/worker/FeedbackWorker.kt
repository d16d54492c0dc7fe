/*
 * Background work that sends the stored feedback and then releases the persisted URI permissions
 * held for its image attachments. doWork runs both steps in one runCatching. If sending fails,
 * cleanup is skipped, the error is reported and Result.failure is returned, while cancellation is
 * rethrown.
 */
package com.ixlelia.lhgroupapp.feedback.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.ErrorLog
import app.support2.FeedbackParametersService
import app.support2.SendFeedbackInteractor
import java.util.concurrent.CancellationException
import logging.Logger
import app.uripermission.UriPermissionManager

class FeedbackWorker(
    context: Context,
    params: WorkerParameters,
    private val sendFeedbackInteractor: SendFeedbackInteractor,
    private val getFeedbackAttachmentsInteractor: FeedbackParametersService,
    private val persistentUriProvider: UriPermissionManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val result = runCatching {
            Logger.log("FeedbackAF FeedbackWorker start")
            sendFeedbackInteractor.sendFeedback()
            cleanUpSentAttachments()
        }.onFailure {
            // Rethrown so that cancelling the worker propagates instead of being reported and
            // turned into a failure result.
            if (it is CancellationException) {
                throw it
            }
            ErrorLog.report(it, "FeedbackWorker finished with an Error")
        }

        return if (result.isSuccess) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    private suspend fun cleanUpSentAttachments() {
        // Each attachment value is parsed as a URI string and its persistable permission is
        // released. An empty list releases nothing.
        getFeedbackAttachmentsInteractor.getAttachments("image")
            .map { it.value }
            .forEach { persistentUriProvider.releasePersistableUri(Uri.parse(it)) }
    }
}
