package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The booking a help center request is about; pnrNumber maps to the JSON key "pnr", as in
 * SmartIvrBookingInformation.
 */
@JsonClass(generateAdapter = true)
data class BookingIdentification(
    @Json(name = "pnr") val pnrNumber: String?,
    @Json(name = "surname") val surname: String?,
)
