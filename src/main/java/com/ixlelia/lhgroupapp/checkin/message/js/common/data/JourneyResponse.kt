package com.ixlelia.lhgroupapp.checkin.message.js.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A journey as the check-in pages give it (read and written by [JourneyResponseJsonAdapter]): its bookings, product ids and return parameters. */
@JsonClass(generateAdapter = true)
data class JourneyResponse(
  @Json(name = "bookings") val bookings: List<Booking>,
  @Json(name = "productIds") val productIds: List<String>,
  @Json(name = "returnParams") val returnParams: String,
)
