package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * A request given by its address (as UrlRequestSduiResponse2); no headers give an empty map.
 */
data class UrlRequestDraneFenComponentResponse(
    @Json(name = "method") val method: RequestMethodDraneFenComponentResponse,
    @Json(name = "type") @Transient val type: String = "urlRequest",
    @Json(name = "url") val url: String,
    @Json(name = "headers") val headers: Map<String, String> = emptyMap(),
)
