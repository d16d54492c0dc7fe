package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The passenger a mobile boarding pass is issued to.
 */
@JsonClass(generateAdapter = true)
data class BoardingPassPassenger(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "passengerTicketNumber") val passengerTicketNumber: String?,
)
