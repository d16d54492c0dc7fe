package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fast lane offer of a bound: where to get it and whether it is free.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseFastLane(
  @Json(name = "url") val url: String,
  @Json(name = "freeOfCharge") val freeOfCharge: Boolean = false
)
