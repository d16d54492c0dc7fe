/*
 * Holds the booking identity sent in a boarding-pass request by booking code, and Moshi serializes
 * it through the generated adapter in BoardingPassPnrRequestBookingJsonAdapter.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.booking.AppConfig

/**
 * Every field except mbpDcsRecordLocator is non-null, so the adapter rejects JSON where any other
 * field is null or absent.
 */
@JsonClass(generateAdapter = true)
data class BoardingPassPnrRequestBooking(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "isGroupBooking") val isGroupBooking: Boolean,
    @Json(name = "mbpDcsRecordLocator") val mbpDcsRecordLocator: String?,
    @Json(name = "hash") val hash: String,
) {
    /**
     * When AppConfig.isDebug() returns true, all values but mbpDcsRecordLocator are printed.
     * Otherwise every value, even isGroupBooking, becomes five block characters, so logs never
     * carry names or codes.
     */
    override fun toString() = if (AppConfig.isDebug()) {
        "BoardingPassPnrRequestBooking(bookingCode=$bookingCode, firstName=$firstName, " +
                "lastName=$lastName, isGroupBooking=$isGroupBooking, hash=$hash)"
    } else {
        "BoardingPassPnrRequestBooking(" +
                "bookingCode=${"\u2588".repeat(5)}, " +
                "firstName=${"\u2588".repeat(5)}, " +
                "lastName=${"\u2588".repeat(5)}, " +
                "isGroupBooking=${"\u2588".repeat(5)}, " +
                "hash=${"\u2588".repeat(5)})"
    }
}
