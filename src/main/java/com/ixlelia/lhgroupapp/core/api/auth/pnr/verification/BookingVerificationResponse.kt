package com.ixlelia.lhgroupapp.core.api.auth.pnr.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A verified booking: the credentials as the back end knows them, plus the hash it issues for
 * them.
 */
@JsonClass(generateAdapter = true)
data class BookingVerificationResponse(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "hash") val hash: String,
)
