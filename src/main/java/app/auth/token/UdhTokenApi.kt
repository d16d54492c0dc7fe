/*
 * Retrofit endpoint whose suspending call POSTs to /oauth2/udh/token with only an Authorization
 * header and returns the parsed response.
 */
package app.auth.token

import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshUDHTokenResponse
import retrofit2.http.Header
import retrofit2.http.POST

interface UdhTokenApi {
    @POST("/oauth2/udh/token")
    suspend fun refreshToken(
        @Header("Authorization") authorization: String
    ): RefreshUDHTokenResponse
}
