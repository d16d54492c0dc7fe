/*
 * Retrofit endpoints for SDUI calls, most taking a full URL and caller-supplied headers per
 * request. The plain get and post return Unit, while the AsText variants return the response body
 * as a String. One fixed-path call resolves against the base URL and sends uistate as a header.
 */
package app.midenex.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.RequestBody

interface SduiApi {
    @POST
    suspend fun postRequest(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody,
    )

    @GET
    suspend fun getRequest(
        @Url
        url: String,
        @HeaderMap
        headers: Map<String, String>,
    )

    @POST
    suspend fun postRequestAsText(
        @Url
        url: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): String

    // hardcoded get profile
    @GET("v1/me/profile")
    suspend fun getProfile(@Header("uistate") uiState: String): String

    @GET
    suspend fun getRequestAsText(
        @Url
        url: String,
        @HeaderMap
        headers: Map<String, String>,
    ): String
}
