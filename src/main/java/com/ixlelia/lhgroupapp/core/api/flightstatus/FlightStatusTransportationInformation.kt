package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Transportation information of a flight status flight
 *
 * @property type The kind of transport: "BUS", "TRAIN", otherwise an aircraft
 * @property code The aircraft or vehicle type code
 * @property name The aircraft or vehicle name
 * @property specialLivery The special livery, if the aircraft has one
 */
@JsonClass(generateAdapter = true)
data class FlightStatusTransportationInformation(
    @Json(name="type")
    val type: String?,
    @Json(name="code")
    val code: String?,
    @Json(name="name")
    val name: String?,
    @Json(name="specialLivery")
    val specialLivery: String?
)
