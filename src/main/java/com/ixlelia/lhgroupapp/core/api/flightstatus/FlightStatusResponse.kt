/*
 * Top-level response body holding a required, non-null list of flights under the key flights.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlightStatusResponse(
  @Json(name = "flights")
  val flights: List<FlightStatusFlight>
)
