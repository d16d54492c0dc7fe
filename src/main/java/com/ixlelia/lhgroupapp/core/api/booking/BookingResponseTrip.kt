package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One booking (PNR) of the booking response with its bounds.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseTrip(
  @Json(name = "pnr") val pnr: String,
  @Json(name = "pnrCreationDate") val pnrCreationDate: String?,
  @Json(name = "bounds") val bounds: List<BookingResponseBound>,
  @Json(name = "isGroupBooking") val isGroupBooking: Boolean = false
)
