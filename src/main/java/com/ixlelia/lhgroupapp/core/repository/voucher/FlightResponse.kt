/*
 * Holds the PNR address and flight number of a voucher, both non-null.
 */
package com.ixlelia.lhgroupapp.core.repository.voucher

import com.squareup.moshi.Json

data class FlightResponse(
    @Json(name = "pnrAddress")
    val pnrAddress: String,

    @Json(name = "flightNumber")
    val flightNumber: String
)
