package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the OneID refresh_token grant (OAuth 2.0 token response); expiresIn is in seconds.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "expires_in") val expiresIn: Long?,
    @Json(name = "refresh_token") val refreshToken: String?,
)
