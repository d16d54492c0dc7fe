package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The disruption of a booked flight: its status and the link to the rebooked flight.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseFlightIrreg(
  @Json(name = "linkId") val linkId: Int?,
  @Json(name = "status") val status: String?
)
