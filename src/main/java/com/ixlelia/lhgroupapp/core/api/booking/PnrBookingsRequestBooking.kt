package com.ixlelia.lhgroupapp.core.api.booking

import app.booking.AppConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One booking whose trips are asked for: its code, the passenger's names and the hash the booking
 * verification service handed back for them.
 */
@JsonClass(generateAdapter = true)
data class PnrBookingsRequestBooking(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "hash") val hash: String,
) {
    /**
     * Release builds mask every field, so booking code, names and hash stay out of logs.
     */
    override fun toString() = if (AppConfig.isDebug()) {
        "PnrBookingsRequestBooking(bookingCode=$bookingCode, firstName=$firstName, lastName=$lastName, hash=$hash)"
    } else {
        "PnrBookingsRequestBooking(bookingCode=█████, firstName=█████, lastName=█████, hash=█████)"
    }
}
