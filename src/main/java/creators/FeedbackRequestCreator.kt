package creators

import android.content.Context
import android.net.Uri
import app.feedback3.FeedbackMultipartRequest
import domain.FeedbackRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Builds the multipart upload of a feedback: its fields as one JSON part, and each image that can
 * still be read as a file part. An image that can no longer be read is left out.
 */
class FeedbackRequestCreator(private val context: Context) {

    fun createMultipartRequest(request: FeedbackRequest): FeedbackMultipartRequest {
        val json = JSONObject()
            .put("id", request.id)
            .put("rating", request.rating)
            .put("platformReference", request.platformReference)
            .put("flightId", request.flightId)
            .put("feedback", JSONObject(request.feedbackMap))
        return FeedbackMultipartRequest(
            feedback = json.toString().toRequestBody(JSON),
            files = request.images.mapNotNull(::imagePart)
        )
    }

    private fun imagePart(uri: String): MultipartBody.Part? {
        val parsed = Uri.parse(uri)
        val bytes = runCatching {
            context.contentResolver.openInputStream(parsed)?.use { it.readBytes() }
        }.getOrNull() ?: return null
        val type = context.contentResolver.getType(parsed) ?: "image/jpeg"
        return MultipartBody.Part.createFormData(
            "files",
            parsed.lastPathSegment ?: "image",
            bytes.toRequestBody(type.toMediaType())
        )
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
