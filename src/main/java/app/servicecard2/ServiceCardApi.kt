/*
 * Retrofit calls that send a STAT header value and fetch either a Google Wallet response or the
 * raw image bytes at a given width.
 */
package app.servicecard2

import com.ixlelia.lhgroupapp.profile.data.serviceCard.model.GoogleWalletResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ServiceCardApi {

    @GET("wallet/google/")
    suspend fun getGoogleWallet(@Header("STAT") stat: String): GoogleWalletResponse

    /**
     * Returns the raw Response so the caller reads a body that may be null.
     */
    @GET("image")
    suspend fun fetchImage(
        @Header("STAT") stat: String,
        @Query("width") width: Int,
    ): Response<ResponseBody>
}
