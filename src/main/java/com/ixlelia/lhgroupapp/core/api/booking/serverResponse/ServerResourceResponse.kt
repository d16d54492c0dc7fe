/*
 * Pairs a resource path with its checksum, as strings, from a server response.
 */
package com.ixlelia.lhgroupapp.core.api.booking.serverResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerResourceResponse(
    @Json(name = "path") val path: String,
    @Json(name = "checksum") val checksum: String
)
