/*
 * Sealed shape of version-two actions: each carries tracking data, a type string and an optional
 * disabled flag.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
sealed interface ActionV2DraneFenComponentResponse {
    @Json(name = "tracking") val tracking: TrackingDraneFenComponentResponse
    @Json(name = "type") val type: String
    @Json(name = "isDisabled") val isDisabled: Boolean?
}
