package com.ixlelia.lhgroupapp.core.api.config.protection

import com.squareup.moshi.Json

/**
 * The endpoints the back end exempts from bot protection.
 */
data class ProtectionExceptionsResponse(
    @Json(name = "protectionExceptions")
    val protectionExceptions: List<Endpoint>,
)
