package oneid.api

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OneID session endpoint beside the token endpoints: ending a session on the server.
 */
interface OneIdApi {
    /**
     * OAuth 2.0 token revocation; revoking the refresh token ends the OneID session. The path has no
     * leading slash, so it resolves under the base URL's path like "ac/token".
     */
    @POST("ac/revoke")
    @FormUrlEncoded
    fun revokeToken(
        @Field("token") token: String,
        @Field("token_type_hint") tokenTypeHint: String,
        @Field("client_id") clientId: String,
    ): Completable
}
