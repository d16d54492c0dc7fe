package com.ixlelia.lhgroupapp.core.api.airport

import app.assistant.AirlineServices
import com.squareup.moshi.Json

/**
 * One airport of AirportResponse; names maps a language code to the airport's name.
 */
data class AirportResponseAirport(
    @Json(name = "code")
    val code: String,
    @Json(name = "names")
    val names: Map<String, String>? = null,
    @Json(name = "city")
    val city: AirportResponseCity,
    @Json(name = "origins")
    val origins: List<String>? = null,
    @Json(name = "latitude")
    val latitude: Float? = null,
    @Json(name = "longitude")
    val longitude: Float? = null,
    @Json(name = "securityWaitingTimeAvailable")
    val securityWaitingTimeAvailable: Boolean? = null,
    /** The personal assistant services offered here, per airline code. */
    @Json(name = "personalAssistantServices")
    val personalAssistantServices: Map<String, AirlineServices>? = null,
)
