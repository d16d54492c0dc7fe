package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json

/**
 * The airport data set as the MDS airport service and the bundled init/airports.json send it.
 */
data class AirportResponse(
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "airports")
    val airports: List<AirportResponseAirport>,
)
