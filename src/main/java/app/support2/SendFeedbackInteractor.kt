package app.support2

import android.content.Context
import android.net.Uri
import app.feedback.model.Feedback
import app.feedback3.FeedbackApi
import app.feedback3.FeedbackMultipartRequest
import logging.Logger
import of.FeedbackRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends every stored feedback that is ready to send, oldest first, and deletes each one as soon
 * as the server has taken it. A failing upload stops the run and is thrown; what was not sent
 * stays stored for the next run. Drafts (not ready to send) are left alone.
 */
class SendFeedbackInteractor(
    private val context: Context,
    private val feedbackRepository: FeedbackRepository,
    private val feedbackApi: FeedbackApi,
) {

    suspend fun sendFeedback() {
        feedbackRepository.fetchAllFeedbacks()
            .filter { it.readyToSend }
            .sortedBy { it.createdAt }
            .forEach { feedback ->
                val request = toMultipartRequest(feedback)
                feedbackApi.uploadFeedback(
                    feedback = request.feedback,
                    files = request.files.orEmpty()
                )
                feedbackRepository.deleteFeedbackById(feedback.id)
                Logger.log("FeedbackAF ${feedback.id} sent")
            }
    }

    /**
     * The feedback's fields as one JSON part; the screenshot, when there is one and it can still
     * be read, as a file part.
     */
    private fun toMultipartRequest(feedback: Feedback): FeedbackMultipartRequest {
        val json = JSONObject()
            .put("id", feedback.id)
            .put("createdAt", feedback.createdAt.toString())
            .put("source", feedback.source)
            .put("subject", feedback.subject)
            .put("comment", feedback.comment)
            .put("rating", feedback.rating ?: JSONObject.NULL)
            .put("categories", JSONArray(feedback.categories))
            .put("parameters", JSONObject(feedback.optionalParameters.associate { it.key to it.value }))
        val body = json.toString().toRequestBody(JSON)
        return FeedbackMultipartRequest(body, listOfNotNull(feedback.screenshotUri?.let(::screenshotPart)))
    }

    private fun screenshotPart(uri: String): MultipartBody.Part? {
        val parsed = Uri.parse(uri)
        val bytes = runCatching {
            context.contentResolver.openInputStream(parsed)?.use { it.readBytes() }
        }.getOrNull() ?: return null
        val type = context.contentResolver.getType(parsed) ?: "image/jpeg"
        return MultipartBody.Part.createFormData(
            "files",
            parsed.lastPathSegment ?: "screenshot",
            bytes.toRequestBody(type.toMediaType())
        )
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
