package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Booking code and passenger names as sent to the booking verification.
 */
@JsonClass(generateAdapter = true)
data class PnrCredentials(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "firstName") val firstName: String,
)
