/*
 * Error body from the check-in service; its two helpers recognise the window-closed and
 * not-possible cases only when the name matches and the status is 404.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.HttpURLConnection

@JsonClass(generateAdapter = true)
data class CommonCheckInServiceError(
    @Json(name = "name") val name: String,
    @Json(name = "statusCode") val statusCode: Int,
) {
    /**
     * Both conditions must hold, so name CheckInWindowClosed with status 500 returns false.
     */
    fun isCheckInClose(): Boolean = name == "CheckInWindowClosed" && statusCode == HttpURLConnection.HTTP_NOT_FOUND

    fun isCheckInNotPossible(): Boolean = name == "CheckInNotPossible" && statusCode == HttpURLConnection.HTTP_NOT_FOUND
}
