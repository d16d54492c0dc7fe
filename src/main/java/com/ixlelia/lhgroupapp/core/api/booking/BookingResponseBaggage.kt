package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A bag tag of a passenger with its status on this leg and where the bag is now.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseBaggage(
  @Json(name = "id") val id: String,
  @Json(name = "legStatus") val legStatus: String?,
  @Json(name = "currentStatus") val currentStatus: String?,
  @Json(name = "currentFlightNumber") val currentFlightNumber: String?,
  @Json(name = "currentDestinationAirport") val currentDestinationAirport: String?,
  @Json(name = "weight") val weight: String?,
  @Json(name = "unitQualifier") val unitQualifier: String?
)
