/*
 * Booking profile payload: trips is required, while bookingFacts and errors may be null.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BookingProfileResponse(
  @Json(name = "bookingFacts") val bookingFacts: String?,
  @Json(name = "trips") val trips: List<BookingResponseTrip>,
  @Json(name = "errors") val errors: List<BookingResponseError>?
)
