/*
 * Booking payload with a required trips list and an errors list that may be null.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BookingResponse(
  @Json(name = "trips") val trips: List<BookingResponseTrip>,
  @Json(name = "errors") val errors: List<BookingResponseError>?
)
