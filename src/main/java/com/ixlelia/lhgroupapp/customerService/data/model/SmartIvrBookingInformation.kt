/*
 * Booking details carried in smart IVR JSON, where pnrNumber uses the key "pnr".
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null.
 */
@JsonClass(generateAdapter = true)
data class SmartIvrBookingInformation(
    @Json(name = "pnr") val pnrNumber: String? = null,
    @Json(name = "seatingClass") val seatingClass: String? = null,
    @Json(name = "irreg") val irreg: String? = null,
)
