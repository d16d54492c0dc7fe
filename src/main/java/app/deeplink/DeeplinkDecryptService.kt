/*
 * Retrofit call sending the partner id and encrypted data as partnerId and ENC query parameters to
 * deeplink/decryption.
 */
package app.deeplink

import retrofit2.http.GET
import retrofit2.http.Query

import com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse

interface DeeplinkDecryptService {
    @GET("deeplink/decryption")
    suspend fun decrypt(
        @Query("partnerId") partnerId: String,
        @Query("ENC") encryptedData: String
    ): DeeplinkDecryptResponse
}
