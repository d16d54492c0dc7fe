/*
 * JSON request body pairing a list of codes with the booking's identification; both fields are
 * required.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterRequestBody(
    @Json(name = "codes") val codes: List<String>,
    @Json(name = "bookingIdentification") val bookingIdentification: BookingIdentification
)
