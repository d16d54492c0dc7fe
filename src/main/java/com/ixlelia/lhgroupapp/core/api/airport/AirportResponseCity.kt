package com.ixlelia.lhgroupapp.core.api.airport

import com.squareup.moshi.Json

/**
 * The city of an AirportResponseAirport; names and countryNames map a language code to a name,
 * timeZone is a tz database id (e.g. "Europe/Berlin").
 */
data class AirportResponseCity(
    @Json(name = "code")
    val code: String,
    @Json(name = "names")
    val names: Map<String, String>? = null,
    @Json(name = "countryCode")
    val countryCode: String? = null,
    @Json(name = "countryNames")
    val countryNames: Map<String, String>? = null,
    @Json(name = "timeZone")
    val timeZone: String? = null,
)
