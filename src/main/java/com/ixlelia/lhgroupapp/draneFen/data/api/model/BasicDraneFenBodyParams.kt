/*
 * Request body carrying the app version string and a map of named boolean feature flags.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicDraneFenBodyParams(
    @Json(name = "appVersion ") val appVersion: String,
    @Json(name = "featureFlags") val featureFlags: Map<String, Boolean>,
)
