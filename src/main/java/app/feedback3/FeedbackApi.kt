/*
 * Retrofit endpoint that posts feedback as a multipart request to the relative path external, with
 * attachments as parts.
 */
package app.feedback3

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {
    @Multipart
    @POST("external")
    suspend fun uploadFeedback(
        @Part("feedback") feedback: RequestBody,
        @Part files: List<MultipartBody.Part>
    )
}
