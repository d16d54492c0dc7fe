package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Departure or arrival of a booked flight. bestTime is the estimated or actual time when known.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseEvent(
  @Json(name = "airport") val airport: BookingResponseAirport,
  @Json(name = "scheduledTime") val scheduledTime: String,
  @Json(name = "bestTime") val bestTime: String?,
  @Json(name = "terminal") val terminal: String?,
  @Json(name = "gate") val gate: String?,
  @Json(name = "status") val status: String?
)
