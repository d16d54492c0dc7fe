/*
 * Holds one booking in a profile-based boarding-pass request. It matches the PNR booking but has
 * no hash. Its toString hides personal data outside debug builds.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.booking.AppConfig

/**
 * mbpDcsRecordLocator is the only nullable field, so JSON may omit it or send null.
 */
@JsonClass(generateAdapter = true)
data class BoardingPassProfileRequestBooking(
    @Json(name = "bookingCode") val bookingCode: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "isGroupBooking") val isGroupBooking: Boolean,
    @Json(name = "mbpDcsRecordLocator") val mbpDcsRecordLocator: String?,
) {
    /**
     * Only when AppConfig.isDebug() returns true is every value printed. Otherwise the code and
     * both names are shown as five block characters, as is the locator, even when it is null.
     * isGroupBooking is always printed as is.
     */
    override fun toString() = if (AppConfig.isDebug()) {
        "BoardingPassProfileRequestBooking(" +
                "bookingCode=$bookingCode, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "isGroupBooking=$isGroupBooking, " +
                "mbpDcsRecordLocator=$mbpDcsRecordLocator)"
    } else {
        "BoardingPassProfileRequestBooking(" +
                "bookingCode=${"\u2588".repeat(5)}, " +
                "firstName=${"\u2588".repeat(5)}, " +
                "lastName=${"\u2588".repeat(5)}, " +
                "isGroupBooking=$isGroupBooking, " +
                "mbpDcsRecordLocator=${"\u2588".repeat(5)})"
    }
}
