/*
 * Carries the booking code, last name, first name and an addFqtv flag used to add a booking to a
 * profile. toString masks every value unless AppConfig.isDebug is true.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import app.booking.AppConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property withMiles is written under the JSON key addFqtv. This is the only field whose
 * Kotlin name differs from its wire name.
 */
@JsonClass(generateAdapter = true)
data class AddBookingToProfileRequest(
        @Json(name = "bookingCode") val bookingCode: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "addFqtv") val withMiles: Boolean
) {
    // Personal data is only printed in full when the app config allows it.
    override fun toString() = if (AppConfig.isDebug) {
        "AddBookingToProfileRequest(bookingCode='$bookingCode', lastName='$lastName', firstName='$firstName', addFqtv='$withMiles')"
    } else {
        "AddBookingToProfileRequest(bookingCode='█████', lastName='█████', firstName='█████', addFqtv='█████')"
    }
}
