/*
 * Holds the four check-in request fields, all serialised by name through the generated Moshi
 * adapter.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.booking.AppConfig

/**
 * Check-in request object
 */
@JsonClass(generateAdapter = true)
data class CommonCheckInRequest(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "locale") val locale: String,
) {
    /**
     * Debug builds print every field; otherwise booking code, last name and first name are
     * replaced with fixed mask text and only locale stays readable, so logged copies show no
     * booking code or name.
     */
    override fun toString(): String =
        if (AppConfig.isDebug) {
            "CommonCheckInRequest(bookingCode='$bookingCode', " +
                "lastName='$lastName'," +
                "firstName='$firstName', " +
                "locale=$locale)"
        } else {
            "CommonCheckInRequest(bookingCode='\u2588\u2588\u2588\u2588\u2588', " +
                "lastName='\u2588\u2588\u2588\u2588\u2588', " +
                "firstName='\u2588\u2588\u2588\u2588\u2588', " +
                "locale=$locale)"
        }
}
