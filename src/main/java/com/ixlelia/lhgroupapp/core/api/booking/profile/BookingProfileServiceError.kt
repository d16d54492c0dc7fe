/*
 * Models an error body from the booking profile service.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingProfileServiceError(
        @Json(name = "name") val name: String,
        @Json(name = "statusCode") val statusCode: Int
) {
    /**
     * Both parts must match. UnsupportedBooking with status 500 gives false.
     */
    fun isUnsupportedBookingError() = name == "UnsupportedBooking" && statusCode == 400
}
