/*
 * Carries bookingFacts, a bookings list and languageId for a boarding-pass request, all non-null,
 * with JSON names fixed by @Json.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingPassProfileRequest(
    @Json(name = "bookingFacts") val bookingFacts: String,
    @Json(name = "bookings") val bookings: List<BoardingPassProfileRequestBooking>,
    @Json(name = "languageId") val languageId: String
)
