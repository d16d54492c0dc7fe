package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Metadata of one mobile boarding pass. flightNumber starts with the two-character airline code;
 * lastChanged is in epoch seconds.
 */
@JsonClass(generateAdapter = true)
data class BoardingPassData(
    @Json(name = "documentId") val documentId: String,
    @Json(name = "pnr") val pnr: String,
    @Json(name = "flightNumber") val flightNumber: String,
    @Json(name = "lastChanged") val lastChanged: Long,
    @Json(name = "passenger") val passenger: BoardingPassPassenger,
    @Json(name = "htmlUrl") val htmlUrl: String?,
    @Json(name = "pkpassUrl") val pkpassUrl: String?,
)
