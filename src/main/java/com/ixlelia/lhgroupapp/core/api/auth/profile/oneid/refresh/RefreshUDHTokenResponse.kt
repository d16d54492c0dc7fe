package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the UDH SSO token request (OAuth 2.0 token response); expiresIn is in seconds.
 */
@JsonClass(generateAdapter = true)
data class RefreshUDHTokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Long?,
)
