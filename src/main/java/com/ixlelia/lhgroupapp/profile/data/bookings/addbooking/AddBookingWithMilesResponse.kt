/*
 * Carries two decoded success flags for adding a booking, plus an optional list of errors.
 */
package com.ixlelia.lhgroupapp.profile.data.bookings.addbooking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flags are non-null, so Moshi decoding fails if either is missing.
 */
@JsonClass(generateAdapter = true)
data class AddBookingWithMilesResponse(
    @Json(name = "pnrAdded") val pnrAdded: Boolean,
    @Json(name = "fqtvAdded") val fqtvAdded: Boolean,
    @Json(name = "errors") val errors: List<AddBookingWithMilesResponseError>? = listOf(),
)
