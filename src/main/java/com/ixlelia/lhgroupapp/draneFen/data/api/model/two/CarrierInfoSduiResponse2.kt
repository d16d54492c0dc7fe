/*
 * Moshi model for one carrier entry: its code, display label and an optional disabled flag.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class CarrierInfoSduiResponse2(
    @Json(name = "carrierCode") val carrierCode: String,
    @Json(name = "carrierLabel") val carrierLabel: String,
    @Json(name = "isDisabled") val isDisabled: Boolean? = false,
)
