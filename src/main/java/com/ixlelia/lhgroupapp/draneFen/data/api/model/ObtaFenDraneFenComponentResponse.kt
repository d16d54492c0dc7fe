/*
 * Carries trip data: origin and destination with offset-aware departure and arrival times, a
 * connection text and the list of legs.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * arrivalDayShift and isDisabled fall back to 0 and false only when the key is missing; an
 * explicit JSON null stays null, so readers must handle null.
 */
data class ObtaFenDraneFenComponentResponse(
    @Json(name = "origin") val origin: String,
    @Json(name = "departureDateTime") val departureDateTime: OffsetDateTime,
    @Json(name = "destination") val destination: String,
    @Json(name = "arrivalDateTime") val arrivalDateTime: OffsetDateTime,
    @Json(name = "connectionInformation") val connectionInformation: String,
    @Json(name = "legs")
    val legs: List<CarrierInfoDraneFenComponentResponse>,
    @Json(name = "arrivalDayShift") val arrivalDayShift: Int? = 0,
    @Json(name = "isDisabled") val isDisabled: Boolean? = false,
)
