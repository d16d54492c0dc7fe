/*
 * Describes one error from an add-booking reply.
 */
package com.ixlelia.lhgroupapp.profile.data.bookings.addbooking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three strings are non-null, so Moshi decoding throws if any is missing or null.
 */
@JsonClass(generateAdapter = true)
data class AddBookingWithMilesResponseError(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "detail") val detail: String,
)
