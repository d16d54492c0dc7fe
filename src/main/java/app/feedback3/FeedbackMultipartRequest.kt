/*
 * Bundles the feedback body with optional attachment parts for uploading.
 */
package app.feedback3

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class FeedbackMultipartRequest(
    val feedback: RequestBody,
    val files: List<MultipartBody.Part>?
)
