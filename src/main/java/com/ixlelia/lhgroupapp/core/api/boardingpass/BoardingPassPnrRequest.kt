package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request for the boarding passes of the given bookings; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class BoardingPassPnrRequest(
    @Json(name = "bookings")
    val bookings: List<BoardingPassPnrRequestBooking>,
    @Json(name = "languageId")
    val languageId: String,
)
