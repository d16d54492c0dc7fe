/*
 * Pairs a voucher's type details with its flight, both required and non-null when parsed.
 */
package com.ixlelia.lhgroupapp.core.repository.voucher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherResponse(
    @Json(name = "voucherType")
    val voucherType: VoucherTypeResponse,

    @Json(name = "flight")
    val flight: FlightResponse
)
