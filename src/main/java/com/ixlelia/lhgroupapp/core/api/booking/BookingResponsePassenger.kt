package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A passenger of a booked flight, with seat, check-in state, bag tags and booking class.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponsePassenger(
  @Json(name = "title") val title: String?,
  @Json(name = "firstName") val firstName: String,
  @Json(name = "lastName") val lastName: String,
  @Json(name = "ticketNumber") val ticketNumber: String?,
  @Json(name = "seat") val seat: String?,
  @Json(name = "checkedIn") val didCheckIn: Boolean = false,
  @Json(name = "bagTags") val bagTags: List<BookingResponseBaggage>?,
  @Json(name = "boardingGroup") val boardingGroup: String?,
  @Json(name = "mbpPrintChannel") val mbpPrintChannel: String?,
  @Json(name = "bookingClass") val bookingClass: BookingResponseBookingClass?,
  @Json(name = "upgradeBookingClass") val upgradeBookingClass: BookingResponseBookingClass?,
  @Json(name = "membershipStatus") val membershipStatus: String?,
  @Json(name = "membershipStatusForFlight") val membershipStatusForFlight: String?
)
