/*
 * Moshi model of a carrier's code and display label, where isDisabled falls back to false when the
 * key is absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class CarrierInfoDraneFenComponentResponse(
    @Json(name = "carrierCode")
    val carrierCode: String,

    @Json(name = "carrierLabel")
    val carrierLabel: String,

    @Json(name = "isDisabled")
    val isDisabled: Boolean? = false,
)
