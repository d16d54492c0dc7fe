package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Departure or arrival of a flight status flight
 *
 * @property flightStatusAirport The airport
 * @property scheduledTime The scheduled time
 * @property bestTime The best known (estimated or actual) time
 * @property terminal The terminal
 * @property gate The gate
 * @property remoteGate The remote gate
 * @property status The status of this event
 */
@JsonClass(generateAdapter = true)
data class FlightStatusEvent(
    @Json(name="airport")
    val flightStatusAirport: FlightStatusAirport,
    @Json(name="scheduledTime")
    val scheduledTime: String,
    @Json(name="bestTime")
    val bestTime: String?,
    @Json(name="terminal")
    val terminal: String?,
    @Json(name="gate")
    val gate: String?,
    @Json(name="remoteGate")
    val remoteGate: String?,
    @Json(name="status")
    val status: String?
)
