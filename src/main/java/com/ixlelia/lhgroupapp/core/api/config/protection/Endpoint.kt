package com.ixlelia.lhgroupapp.core.api.config.protection

import com.squareup.moshi.Json

/**
 * One exempted endpoint, by its URL path.
 */
data class Endpoint(
    @Json(name = "path")
    val path: String,
)
