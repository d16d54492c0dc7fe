/*
 * Retrofit endpoint that POSTs the grant type, refresh token and client id as form fields to
 * ac/token, and emits the parsed response once through an RxJava Single.
 */
package app.auth.token

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.RefreshTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OneIdTokenApi {
    @POST("ac/token")
    @FormUrlEncoded
    fun refreshToken(
            @Field("grant_type") grantType: String,
            @Field("refresh_token") refreshToken: String,
            @Field("client_id") clientId: String
    ): Single<RefreshTokenResponse>
}
