/*
 * Holds a booking error response's pnr, status code and name for Moshi to read and write.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.booking.AppConfig

@JsonClass(generateAdapter = true)
data class BookingResponseError(
    @Json(name = "pnr") val pnr: String,
    @Json(name = "statusCode") val statusCode: Int,
    @Json(name = "name") val name: String,
) {
    /**
     * Only pnr is masked outside debug mode; statusCode and name are always printed.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug) {
            "BookingResponseError(pnr='${pnr}', statusCode=${statusCode}, name='${name}')"
        } else {
            "BookingResponseError(pnr='\u2588\u2588\u2588\u2588\u2588', statusCode=${statusCode}, name='${name}')"
        }
    }
}
