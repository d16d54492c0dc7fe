package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The walk to the next flight: its time in seconds and its status.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseTransfer(
  @Json(name = "walkingTimeSeconds") val walkingTimeSeconds: Int?,
  @Json(name = "walkingTimeStatus") val walkingTimeStatus: String
)
