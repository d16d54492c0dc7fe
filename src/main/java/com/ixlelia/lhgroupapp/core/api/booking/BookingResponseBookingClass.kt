package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Booking class of a passenger: its code and its name.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseBookingClass(
  @Json(name = "code") val code: String?,
  @Json(name = "name") val name: String?
)
