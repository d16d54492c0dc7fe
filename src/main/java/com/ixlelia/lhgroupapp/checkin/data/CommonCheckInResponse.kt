/*
 * Check-in service response: the URL to open and whether to open it internally.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonCheckInResponse(
    @Json(name = "checkInUrl") val checkInUrl: String,
    @Json(name = "openInternal") val openInternally: Boolean,
)
