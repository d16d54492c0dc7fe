package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request for the trips of several bookings at once.
 */
@JsonClass(generateAdapter = true)
data class PnrBookingsRequest(
    @Json(name = "bookings") val bookings: List<PnrBookingsRequestBooking>,
)
